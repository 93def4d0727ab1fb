/*
 * Contract that SingleTreeController calls for each endpoint: each method returns a list of
 * response objects for one operation or throws JsonException, which the controller turns into an
 * error body. The two methods taking a Page return one page of results, and the controller then
 * sends that same Page with the list.
 */
package com.calrenor.uum.org.tree.single.web;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.exception.JsonException;
import com.calrenor.uum.org.tree.single.web.json.pack1.GetTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack2.SearchTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack3.GetDetailResponse;
import com.calrenor.uum.org.tree.single.web.json.pack4.ListOrgUserResponse;

import java.util.List;

public interface SingleTreeControllerProxy {

    List<GetTreeResponse> getTree(String rootId, Boolean showRoot, Integer level, String selectId) throws JsonException;

    List<SearchTreeResponse> searchTree(String rootId, String title, Page page) throws JsonException;

    List<GetDetailResponse> getDetail(String startId, String id) throws JsonException;

    List<ListOrgUserResponse> listOrgUser(String orgId, String userCode, String userName, String orgName, String phone, Integer drillType, Page page) throws JsonException;

}
