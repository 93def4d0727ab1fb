// Stands in for the remote service postBarMappingService: keeps the post bar mappings in the table
// post_bar_mapping.
package com.calrenor.pd.dj.opinion.postbar.service;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PostBarMappingServiceStub extends DefaultService implements PostBarMappingService {

    /**
     * A new bar goes to the end of the order.
     */
    @Override
    public void addPostBarMapping(PostBarMapping postbarmapping) {
        List<PostBarMapping> bars = listPostBarMapping(new ValueMap(), null);
        postbarmapping.setBarOrder(bars.isEmpty() ? 1 : bars.get(bars.size() - 1).getBarOrder() + 1);
        super.add(TABLE_CODE, postbarmapping);
    }

    @Override
    public void updatePostBarMapping(PostBarMapping postbarmapping) {
        super.update(TABLE_CODE, postbarmapping);
    }

    /**
     * Every filter given in valueMap narrows the list, names by containment; in bar order.
     */
    @Override
    public List<PostBarMapping> listPostBarMapping(ValueMap valueMap, Page page) {
        SelectBuilder builder = new SelectBuilder(super.getEntityDef(TABLE_CODE), valueMap);
        builder.where("POST_BAR_ID", ConditionType.EQUALS, PostBarMapping.POST_BAR_ID)
                .and("ORG_ID", ConditionType.EQUALS, PostBarMapping.ORG_ID)
                .and("ORG_NAME", ConditionType.CONTAINS, PostBarMapping.ORG_NAME)
                .and("POST_BAR_NAME", ConditionType.CONTAINS, PostBarMapping.POST_BAR_NAME)
                .and("IS_ENABLE", ConditionType.EQUALS, PostBarMapping.IS_ENABLE)
                .orderBy().asc("BAR_ORDER");
        return super.listForBean(builder.build(), page, PostBarMapping::new);
    }

    /**
     * The enabled bars of the org (of every org when orgId is missing).
     */
    @Override
    public List<PostBarMapping> listAvailablePostBar(String orgId) {
        return listPostBarMapping(ParamMap.create(PostBarMapping.ORG_ID, orgId)
                .set(PostBarMapping.IS_ENABLE, PostBarMapping.IS_ENABLE_START).toMapBean(ValueMap::new), null);
    }

    /**
     * Moves the dragged bar to the place of the bar it was dropped on; the bars between shift by one.
     */
    @Override
    public void updateOrder(String postBarId, String postBarId2) {
        List<PostBarMapping> bars = listPostBarMapping(new ValueMap(), null);
        int from = indexOf(bars, postBarId);
        int to = indexOf(bars, postBarId2);
        bars.add(to, bars.remove(from));
        for (int i = 0; i < bars.size(); i++) {
            if (bars.get(i).getBarOrder() == null || bars.get(i).getBarOrder() != i + 1) {
                super.update(TABLE_CODE, ParamMap.create(PostBarMapping.POST_BAR_ID, bars.get(i).getPostBarId())
                        .set(PostBarMapping.BAR_ORDER, i + 1).toMap());
            }
        }
    }

    private static int indexOf(List<PostBarMapping> bars, String postBarId) {
        for (int i = 0; i < bars.size(); i++) {
            if (bars.get(i).getPostBarId().equals(postBarId)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no post bar " + postBarId);
    }

    @Override
    public void bindingPostBar(String opinionId, String[] postBarIds) {
        throw new UnsupportedOperationException("not called by this service");
    }

    @Override
    public String[] getOpinionIdPostBar(String postId) {
        throw new UnsupportedOperationException("not called by this service");
    }
}
