/*
 * Exposes two HTTP endpoints under /peopleSoft that forward personnel changes to PeopleSoftService
 * and wrap each reply in a JsonObject of data, code and message. The award endpoint passes the
 * JSON body through unchanged and reuses the RewardSoft code and message. The political-status
 * endpoint builds a PeopleSoftPersonal from query parameters and today's date, then maps the
 * service's result code onto 1 or -1. A binder hook runs for this controller and blocks a fixed
 * set of field names from request binding.
 */
package com.calrenor.people.soft.web;

import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.people.soft.service.PeopleSoft;
import com.calrenor.people.soft.service.PeopleSoftAward;
import com.calrenor.people.soft.service.PeopleSoftPersonal;
import com.calrenor.people.soft.service.PeopleSoftService;
import com.calrenor.people.soft.service.RewardSoft;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/peopleSoft")
@RestController
@Api(tags = "用户中心接口")
public class PeopleSoftController {

	@Autowired
	private PeopleSoftService peopleSoftService;

	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Spring's data binder refuses request parameters named admin, password, root or secret;
		// this applies to parameter binding, while the @RequestBody of the award endpoint is read
		// by a message converter.
		binder.setDisallowedFields(new String[] { "admin", "password", "root", "secret" });
	}

	/**
	 * 修改用户奖励信息
	 * @param personalAward
	 * @return
	 */
	@PostMapping("/award/get")
	@ApiOperation("修改用户奖励信息")
	public JsonObject syncPersonalAward(@RequestBody PeopleSoftAward personalAward) {
		// The service result is both the payload and the source of the code and message, so its
		// code reaches JsonObject exactly as returned.
		RewardSoft rewardSoft = peopleSoftService.syncPersonalAward(personalAward);
		return new JsonObject(rewardSoft, rewardSoft.getCode(), rewardSoft.getMessage());
	}

	/**
	 * 修改用户政治面貌
	 * @param userCode 用户编码
	 * @param polity 政治面貌编码
	 * @return
	 */
	@GetMapping("/personal/get")
	@ApiOperation("修改用户政治面貌")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "userCode", value = "用户编码", paramType = "query", dataType = "String"),
			@ApiImplicitParam(name = "polity", value = "政治面貌编码", paramType = "query", dataType = "String") })
	public JsonObject syncPersonalPeopleSoftPersonal(@RequestParam("userCode") String userCode,
			@RequestParam("polity") String polity) {
		PeopleSoftPersonal personalPolity = new PeopleSoftPersonal();
		personalPolity.setPolt(polity);
		// The date is always the server's current day as eight digits, year then month then day,
		// with no separators.
		String date = DateFormatUtils.format(new Date(), "yyyyMMdd");
		personalPolity.setDate(date);
		personalPolity.setEmplid(userCode);
		PeopleSoft peopleSoft = peopleSoftService.syncPersonalPolity(personalPolity);
		// Any code other than S in any letter case, including null, becomes -1; for example "s"
		// gives 1 and "E" gives -1.
		if ("S".equalsIgnoreCase(peopleSoft.getCode())) {
			// 成功
			peopleSoft.setCode("1");
		} else {
			// 失败
			peopleSoft.setCode("-1");
		}
		// Because the code was just overwritten with 1 or -1, parseInt always succeeds here.
		return new JsonObject(peopleSoft, Integer.parseInt(peopleSoft.getCode()), peopleSoft.getMessage());
	}

}
