/*
 * Interface marked ProxyService as infoCategoryService, declaring a lookup of one category by code
 * and a listing by category id with parameters.
 */
package com.calrenor.pd.dj.infopublish.service;

import com.calrenor.kduck.remote.annotation.ProxyService;

import java.util.List;
import java.util.Map;

@ProxyService(serviceName="infoCategoryService")
public interface InfoCategoryService {
  InfoCategory getCategoryByCode(String categoryCode);
  List<InfoCategory> listCategory(String categoryId,Map<String, Object> paramMap);
}
