/*
 * Exposes admin endpoints under /module/postBarMapping that create, update, list, disable and
 * reorder post bar mappings. Each handler binds request parameters, either into a PostBarMapping
 * or as plain strings, and makes one call on the injected service. It then returns either the
 * resulting list or JsonObject.SUCCESS. Deletion reuses the update path by sending a mapping that
 * holds only the id and the stop flag, so rows are disabled rather than removed.
 */
package com.calrenor.pd.dj.opinion.postbar.web;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.annotation.ModelOperate;
import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.pd.dj.opinion.postbar.service.PostBarMapping;
import com.calrenor.pd.dj.opinion.postbar.service.PostBarMappingService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 贴吧关系映射接口
 */
@Api(tags = "现地贴吧关系配置")
@ModelResource
@RestController
@RequestMapping(value = "/module/postBarMapping")
public class PostBarMappingController {

	/**
	 * The only collaborator; every handler delegates to it exactly once.
	 */
	@Autowired
	private PostBarMappingService postBarMappingService;


	/************************************************
	 ******************贴吧关系映射接口******************
	 *************************************************/

	@PostMapping("add")
	@ModelOperate
	@ApiOperation(value = "新增贴吧关系映射")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "orgName", value = "映射组织名", paramType = "query"),
			@ApiImplicitParam(name = "orgId", value = "映射组织ID", paramType = "query"),
			@ApiImplicitParam(name = "postBarName", value = "贴吧名称", paramType = "query"),
			@ApiImplicitParam(name = "isEnable", value = "是否启用", paramType = "query")
	})
	public JsonObject addPostBarMapping(PostBarMapping postbarmapping,@RequestParam("orgId")String orgId) {
		// ObjectUtils.isEmpty is true for a null Integer and false for any number. So only a
		// missing isEnable defaults to IS_ENABLE_START (1); an explicit 0 is stored as given.
		if (ObjectUtils.isEmpty(postbarmapping.getIsEnable())){
			postbarmapping.setIsEnable(PostBarMapping.IS_ENABLE_START);
		}
		// @RequestParam makes the separate orgId argument required, so a request without it is
		// rejected before this call. What goes to the service is the bound mapping itself.
		postBarMappingService.addPostBarMapping(postbarmapping);
		return JsonObject.SUCCESS;
	}

	@PutMapping("update")
	@ModelOperate
	@ApiOperation(value = "修改贴吧关系映射")
	@ApiParamRequest({
			@ApiField(name = "postBarId", value = "现地贴吧映射ID", paramType = "query"),
			@ApiField(name = "orgName", value = "映射组织名", paramType = "query"),
			@ApiField(name = "orgId", value = "映射组织ID", paramType = "query"),
			@ApiField(name = "postBarName", value = "贴吧名称", paramType = "query"),
			@ApiField(name = "isEnable", value = "是否启用", paramType = "query")
	})
	public JsonObject updatePostBarMapping(PostBarMapping postbarmapping,@RequestParam("orgId")String orgId,@RequestParam("postBarId")String postBarId) {
		// postBarId and orgId are both required request parameters here, but only the bound
		// mapping is forwarded to the service.
		postBarMappingService.updatePostBarMapping(postbarmapping);
		return JsonObject.SUCCESS;
	}

	@GetMapping("list")
	@ModelOperate
	@ApiOperation(value = "贴吧关系映射")
	@ApiParamRequest({
			@ApiField(name = "postBarId", value = "现地贴吧映射ID", paramType = "query"),
			@ApiField(name = "orgName", value = "映射组织名", paramType = "query"),
			@ApiField(name = "orgId", value = "映射组织ID", paramType = "query"),
			@ApiField(name = "postBarName", value = "贴吧名称", paramType = "query"),
			@ApiField(name = "isEnable", value = "是否启用", paramType = "query")
	})
	public JsonObject listPostBarMapping(PostBarMapping postBarMapping,@ApiIgnore Page page) {
		// PostBarMapping is a ValueMap, so the bound mapping also serves as the filter map. Page
		// is hidden from Swagger but is still bound from the request.
		List<PostBarMapping> postBarMappings = postBarMappingService.listPostBarMapping(postBarMapping,page);
		return new JsonObject(postBarMappings);
	}

	@DeleteMapping("delete")
	@ModelOperate
	@ApiOperation(value = "删除贴吧(逻辑删除)")
	@ApiParamRequest({
			@ApiField(name = "postBarId", value = "现地贴吧映射ID", paramType = "query"),
	})
	public JsonObject deletePostBarMapping(@RequestParam(PostBarMapping.POST_BAR_ID) String postBarId) {
		// Builds a fresh mapping, so only postBarId and isEnable set to IS_ENABLE_STOP (0) are
		// sent to the update. This makes the delete a logical one.
		PostBarMapping postBarMapping = new PostBarMapping();
		postBarMapping.setPostBarId(postBarId);
		postBarMapping.setIsEnable(PostBarMapping.IS_ENABLE_STOP);
		postBarMappingService.updatePostBarMapping(postBarMapping);
		return JsonObject.SUCCESS;
	}

	/**
	 * 根据组织id查询可用的 贴吧
	 */
	@GetMapping("listAvailablePostBar")
	@ModelOperate
	@ApiOperation(value = "根据组织id查询可用的贴吧")
	@ApiParamRequest({
			@ApiField(name = "orgId", value = "映射组织ID", paramType = "query"),
	})
	public JsonObject listAvailablePostBar(String orgId) {
		// orgId is bound by name without @RequestParam, so a request that omits it reaches the
		// service with null.
		List<PostBarMapping> postBarMappings = postBarMappingService.listAvailablePostBar(orgId);
		return new JsonObject(postBarMappings);
	}


	/************************************************
	 ******************贴吧排序集合******************
	 *************************************************/
	@PutMapping("/order")
	@ModelOperate
	@ApiOperation(value = "贴吧排序")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "postBarId1", value = "拖拽的id", paramType = "query",required = true),
			@ApiImplicitParam(name = "postBarId2", value = "拖拽后的列表的id", paramType = "query",required = true)
	})
	public JsonObject order(String postBarId1, String postBarId2) {
		// Both ids go to the service in request order: the dragged bar first, then the bar from
		// the list after the drag.
		postBarMappingService.updateOrder(postBarId1,postBarId2);
		return JsonObject.SUCCESS;
	}




}
