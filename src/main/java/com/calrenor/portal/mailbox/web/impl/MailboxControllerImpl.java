package com.calrenor.portal.mailbox.web.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.security.principal.AuthUser;
import com.calrenor.kduck.security.principal.AuthUserHolder;
import com.calrenor.portal.mailbox.web.MailboxControllerProxy;
import com.calrenor.portal.mailbox.web.model.Mailbox;
import com.calrenor.portal.mailbox.web.model.VerifyToken;
import com.calrenor.portal.mailbox.web.util.RSAUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import java.util.Base64;

@Service
public class MailboxControllerImpl implements MailboxControllerProxy {
	private final Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Built once when the bean is created and shared by both calls, so they draw on the same pool
	 * of up to 50 connections.
	 */
	private RestTemplate restTemplate = new RestTemplate(generateHttpRequestFactory());
	@Value("${boe.mailbox.FrontPageUrl:}")
 	private String FrontPageUrl;
	/**
	 * Joined with the login between '#' marks to form the MD5 sign.
	 */
	@Value("${boe.mailbox.encrypt:}")
 	private String encrypt;
	/**
	 * Parsed by RSAUtil.string2PublicKey on each verifyLogin call to encrypt the ticket.
	 */
	@Value("${boe.mailbox.publicKey:}")
 	private String publicKey;
	
	@Override
	public Mailbox getClickRanking(String mailboxUrl) {
		BufferedReader buffer = null;
		StringBuffer resultBuffer = null;
		Mailbox mailbox = null;
		try {
			ResponseEntity<Resource> exchange = restTemplate.exchange(mailboxUrl, HttpMethod.GET,new HttpEntity<>(new LinkedMultiValueMap<>()),Resource.class);
			if (exchange.getBody() != null){
				InputStream inputStream = exchange.getBody().getInputStream();
				resultBuffer = new StringBuffer();
				// readLine drops line endings, so the lines are joined with nothing between them
				// before parsing.
				buffer = new BufferedReader(new InputStreamReader(inputStream,"GBK"));
				String line;
				while ((line=buffer.readLine())!=null){
					resultBuffer.append(line);
				}
			}
			if (resultBuffer != null){
				String unicodeToString = unicodeToString(resultBuffer.toString());
				// A default mapper fails on JSON properties that Mailbox lacks, which lands in the
				// catch and yields null.
				ObjectMapper objectMapper = new ObjectMapper();
				mailbox = objectMapper.readValue(unicodeToString, Mailbox.class);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return mailbox;
	}

	@Override
	public VerifyToken verifyLogin(String mailboxUrl) {
		ObjectMapper mapper = new ObjectMapper();
		BufferedReader buffer = null;
		StringBuffer resultBuffer = null;
		// Stays without a code when the request fails or the reply has none
		VerifyToken verifyToken = new VerifyToken();
		try {
			AuthUser authUser = AuthUserHolder.getAuthUser();
			// Returning here skips the code check at the end, so this token is neither prefixed
			// nor set to -1.
			if(authUser == null) {
				return new VerifyToken();
			}
			String login = authUser.getUserId();
			Map<Object,Object> map = new HashMap<>();
			map.put("login",login);
			// For login "u1" and encrypt "k", the MD5 hex is taken of "u1#k#".
			String sign = DigestUtils.md5Hex(login + "#" + encrypt + "#");
			map.put("sign",sign);
			String jsonEncode = mapper.writeValueAsString(map);
			PublicKey publicKeys = RSAUtil.string2PublicKey(publicKey);
			// getBytes uses the platform's default charset.
			byte[] encrypted = RSAUtil.publicEncrypt(jsonEncode.getBytes(), publicKeys);
			// The MIME encoder breaks lines every 76 characters with the system's own separator,
			// so the ticket text depends on the host's line separator.
			String encode = Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(encrypted);
			String ticket = URLEncoder.encode(encode, "UTF-8");
			MultiValueMap<String, String> requestBody = new LinkedMultiValueMap<>();
			requestBody.add("ticket", ticket);
			requestBody.add("app", "index");
			requestBody.add("mod", "Openapi");
			requestBody.add("act", "verifyLogin");
			HttpEntity<MultiValueMap> requestEntity =new HttpEntity(requestBody, null);
			// A MultiValueMap body is written by RestTemplate's form converter as a URL-encoded
			// form.
			ResponseEntity<Resource> exchange = restTemplate.postForEntity(mailboxUrl,requestEntity,Resource.class);
			if (exchange.getBody() != null){
				InputStream inputStream = exchange.getBody().getInputStream();
				resultBuffer = new StringBuffer();
				buffer = new BufferedReader(new InputStreamReader(inputStream,"GBK"));
				String line;
				while ((line=buffer.readLine())!=null){
					resultBuffer.append(line);
				}
			}
			if (resultBuffer != null){
				String unicodeToString = unicodeToString(resultBuffer.toString());
				// Unknown properties are ignored here, unlike in getClickRanking, so extra fields
				// in the reply do not fail parsing.
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
				verifyToken = mapper.readValue(unicodeToString, VerifyToken.class);
			}
		}catch (Exception e){
			e.printStackTrace();
			// The exception message becomes the info, and the code stays unset, so the check below
			// turns it into a -1 failure.
			verifyToken.setInfo(e.getMessage());
		}
		// Only code 300 counts as success. Any other code, or none, is logged, info is prefixed
		// with FrontPageUrl and '-', and code becomes -1, which is the format the controller splits.
		if(verifyToken.getCode() == null || verifyToken.getCode().intValue()!=300) {
			logger.error("心灵信箱:",new RuntimeException(verifyToken.getInfo()));
			verifyToken.setInfo(FrontPageUrl+"-"+verifyToken.getInfo());
			// For FrontPageUrl "home" and info "bad", info becomes "home-bad" with code -1.
			verifyToken.setCode(-1);
		}
		return verifyToken;
	}
	/**
	 * Builds a pooled Apache HttpClient factory with the default SSL context for https and plain
	 * sockets for http, capped at 50 connections in total. It returns null if any step throws.
	 */
	private HttpComponentsClientHttpRequestFactory generateHttpRequestFactory() {
		try {
			SSLContext sslContext = SSLContexts.createDefault();
			SSLConnectionSocketFactory connectionSocketFactory = new SSLConnectionSocketFactory(sslContext);
			Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create().register("http",PlainConnectionSocketFactory.INSTANCE).register("https",connectionSocketFactory).build();
			PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
			connectionManager.setMaxTotal(50);
			// Marking the manager shared keeps the pool open when a client using it is closed.
			HttpClientBuilder httpClientBuilder = HttpClients.custom().setConnectionManager(connectionManager).setConnectionManagerShared(true);
			CloseableHttpClient httpClient = httpClientBuilder.build();
			HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
			factory.setHttpClient(httpClient);
			return factory;
		} catch (Exception e) {
			return null;
		}
	}
	
	// Replaces \\uXXXX escape sequences in the text with the characters they stand for
	public static String unicodeToString(String str) {
		Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
		Matcher matcher = pattern.matcher(str);
		char ch;
		while (matcher.find()) {
			ch = (char) Integer.parseInt(matcher.group(2), 16);
			str = str.replace(matcher.group(1), ch + "");
		}
		return str;
	}
	
}
