/*
 * Exposes three GET endpoints of the mailbox module, each wrapping a MailboxControllerProxy call
 * in a JsonObject reply. The two ranking endpoints need their configured URL, pass it to the
 * proxy's getClickRanking and copy the reply's info and data into a MailboxModel. The login check
 * asks the proxy for a token from the verifyLogin URL and builds a VerifyTokenModel. It treats
 * code -1 as failure, with info shaped as front page, '-', then the message.
 */
package com.calrenor.portal.mailbox.web;

import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.portal.mailbox.web.model.Mailbox;
import com.calrenor.portal.mailbox.web.model.MailboxModel;
import com.calrenor.portal.mailbox.web.model.VerifyToken;
import com.calrenor.portal.mailbox.web.model.VerifyTokenModel;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
@Api(tags = "心灵信箱相关接口")
@ModelResource
public class MailboxController {
	@Autowired
	private MailboxControllerProxy mailboxControllerProxy;
	/**
	 * Each URL defaults to an empty string when its property is absent, and the ranking endpoints
	 * throw rather than call the proxy with an empty value.
	 */
	@Value("${boe.mailbox.clickUrl:}")
 	private String clickUrl;
	@Value("${boe.mailbox.replyUrl:}")
 	private String replyUrl;
	@Value("${boe.mailbox.verifyLogin:}")
 	private String verifyLogin;
	/**
	 * Read from the same property as the shown proxy implementation, so it matches the prefix that
	 * implementation puts on failed login info.
	 */
	@Value("${boe.mailbox.FrontPageUrl:}")
 	private String FrontPageUrl;
	
	@GetMapping("/module/portal/mailbox/getClickRanking")
	@ApiOperation("获取论坛点击榜数据接口")
	@ApiParamRequest(value = {})
	public JsonObject getClickRanking() {
		if(StringUtils.isEmpty(clickUrl)) {
			throw new RuntimeException("没有配置参数:boe.mailbox.clickUrl");
		}
		Mailbox clickRanking = mailboxControllerProxy.getClickRanking(clickUrl);
		return new JsonObject(new MailboxModel(clickRanking.getInfo(),clickRanking.getData()));
	}
	
	@GetMapping("/module/portal/mailbox/getReplyRanking")
	@ApiOperation("获取论坛回复榜数据接口")
	@ApiParamRequest(value = {})
	public JsonObject getReplyRanking() {
		if(StringUtils.isEmpty(replyUrl)) {
			throw new RuntimeException("没有配置参数:boe.mailbox.replyUrl");
		}
		// Reuses the proxy's getClickRanking fetch, so the two rankings differ only by URL.
		Mailbox replyRanking = mailboxControllerProxy.getClickRanking(replyUrl);
		return new JsonObject(new MailboxModel(replyRanking.getInfo(),replyRanking.getData()));
	}
	
	@GetMapping("/module/portal/mailbox/verifyLogin")
	@ApiOperation("获取token")
	@ApiParamRequest(value = {})
	public JsonObject verifyLogin() {
		VerifyToken verifyToken = mailboxControllerProxy.verifyLogin(verifyLogin);
		// A reply without info yields an empty model rather than an error reply.
		if(verifyToken.getInfo() == null){
			return new JsonObject(new VerifyTokenModel());
		}
		Integer code = verifyToken.getCode();
		if(code.intValue() == -1) {
			String info=null;
			String message=null;
			if(StringUtils.isNotEmpty(verifyToken.getInfo())) {
				// The front page is taken off the start and the rest splits at its first '-'. For
				// example, "home-bad" gives info "home" and message "bad"; a '-' inside either
				// part stays.
				String[] parts = StringUtils.removeStart(verifyToken.getInfo(), FrontPageUrl).split("-", 2);
				if(parts.length >1) {//info 格式：{首页地址}+'-'+{错误消息}
					info=FrontPageUrl;
					message=parts[1];
				}
			}
			// When the text after the prefix has no '-', info and message both stay null, so the
			// reply carries only code -1.
			return new JsonObject(new VerifyTokenModel(info,null),code.intValue(),message);
		}
		// Any code other than -1 counts as success, and the token is taken from the reply's data.
		return new JsonObject(new VerifyTokenModel(verifyToken.getInfo(),verifyToken.getData().getToken()));
	}
}
