/*
 * Remote-proxied service contract for post bar mappings. It covers creation, update, filtered
 * paged listing, the bars available to one organization, binding bars to an opinion, and
 * reordering two bars.
 */
package com.calrenor.pd.dj.opinion.postbar.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

/**
 * 贴吧关系映射服务类
 */
@ProxyService(serviceName = "postBarMappingService")
public interface PostBarMappingService {

	public final static String TABLE_CODE = "post_bar_mapping";
	public final static String PUBLIC_OPINION_POST_BAR = "public_opinion_post_bar";

	void addPostBarMapping(PostBarMapping postbarmapping);

	void updatePostBarMapping(PostBarMapping postbarmapping);

	List<PostBarMapping> listPostBarMapping(ValueMap valueMap, Page page);

	List<PostBarMapping> listAvailablePostBar(String orgId);

	void bindingPostBar(String opinionId, String[] postBarIds);

	String[] getOpinionIdPostBar(String postId);

	/**
	 * Takes two bar ids: the controller passes the dragged bar first and the bar from the list
	 * after the drag second.
	 */
	void updateOrder(String postBarId, String postBarId2);

}
