/*
 * Interface marked ProxyService as infoContentService, declaring content listings by category id,
 * capped by an int limit or paged by a Page, a map of lists for an array of category codes, and a
 * single lookup by info id.
 */
package com.calrenor.pd.dj.infopublish.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;

import java.util.List;
import java.util.Map;

@ProxyService(serviceName="infoContentService")
public interface InfoContentService{

	/**
     * 根据栏目id获取已发布的信息内容列表.
     */
	List<InfoContent> listPublicInfoContent(String categoryId,Map<String,Object> paramMap,int limit);
	List<InfoContent> listPublicInfoContent(String categoryId,Map<String,Object> paramMap,Page page);
	
	Map<String,List<InfoContent>> listPublicInfoByCategoryCode(String[] categoryCodes, int limit);
	
	List<InfoContent> listInfoContent(String categoryId,Map<String,Object> paramMap, Page page);

	InfoContent getPublicInfoContent(String infoId);
	
}
