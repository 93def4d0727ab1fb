// Stands in for the outside mailbox OpenAPI (forum click and reply rankings, and verifyLogin).
package com.calrenor.stub.mailbox;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The rankings are built from stub/mailbox-posts.txt and answered as GBK JSON
 * {code, info, data[{sort, title_whole, title, url}]}. verifyLogin takes the form fields
 * ticket/app/mod/act, decrypts the ticket with the stand-in's private key
 * (stub/mailbox-private-key.txt), checks its sign against md5(login#boe.mailbox.encrypt#) and answers
 * code 300 with a new token for that login, or another code with a message.
 */
@RestController
@RequestMapping("/stub/mailbox")
public class MailboxOpenApiStub {

    private static final Charset GBK = Charset.forName("GBK");

    private static final int TITLE_LENGTH = 12;

    private final Log logger = LogFactory.getLog(getClass());

    private final ObjectMapper mapper = new ObjectMapper();

    /** token issued -> login it was issued for */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Value("${boe.mailbox.encrypt:}")
    private String encrypt;

    @GetMapping("/clickRanking")
    public ResponseEntity<byte[]> clickRanking() throws IOException {
        return ranking(0, "点击榜");
    }

    @GetMapping("/replyRanking")
    public ResponseEntity<byte[]> replyRanking() throws IOException {
        return ranking(1, "回复榜");
    }

    @PostMapping("/verifyLogin")
    public ResponseEntity<byte[]> verifyLogin(@RequestParam(value = "ticket", required = false) String ticket,
                                              @RequestParam(value = "app", required = false) String app,
                                              @RequestParam(value = "mod", required = false) String mod,
                                              @RequestParam(value = "act", required = false) String act) throws IOException {
        logger.info("mailbox stand-in verifyLogin app=" + app + " mod=" + mod + " act=" + act + " ticket=" + ticket);
        if (!"index".equals(app) || !"Openapi".equals(mod) || !"verifyLogin".equals(act)) {
            return answer(404, "接口不存在", null);
        }
        Map<?, ?> content;
        try {
            // the caller URL-encodes the Base64 text once more before the form encoding
            byte[] encrypted = Base64.getMimeDecoder().decode(URLDecoder.decode(ticket, "UTF-8"));
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            content = mapper.readValue(cipher.doFinal(encrypted), Map.class);
        } catch (Exception e) {
            logger.info("mailbox stand-in: ticket refused: " + e);
            return answer(301, "ticket无效", null);
        }
        Object login = content.get("login");
        Object sign = content.get("sign");
        if (login == null || !DigestUtils.md5Hex(login + "#" + encrypt + "#").equals(sign)) {
            return answer(302, "签名错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, login.toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return answer(300, "验证成功", data);
    }

    /** The login a token was issued for, or null. */
    public String loginOf(String token) {
        return tokens.get(token);
    }

    private ResponseEntity<byte[]> ranking(int column, String info) throws IOException {
        List<String[]> posts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ClassPathResource("stub/mailbox-posts.txt").getInputStream(), StandardCharsets.UTF_8))) {
            for (String line : reader.lines().collect(Collectors.toList())) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    posts.add(line.split("\\|", 4));
                }
            }
        }
        posts.sort(Comparator.comparingInt((String[] p) -> Integer.parseInt(p[column].trim())).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] post : posts) {
            String title = post[3].trim();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sort", data.size() + 1);
            row.put("title_whole", title);
            row.put("title", title.length() > TITLE_LENGTH ? title.substring(0, TITLE_LENGTH) + "..." : title);
            row.put("url", post[2].trim());
            data.add(row);
        }
        return answer(300, info, data);
    }

    private ResponseEntity<byte[]> answer(int code, String info, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("info", info);
        body.put("data", data);
        return ResponseEntity.ok()
                .header("Content-Type", "application/json;charset=GBK")
                .body(mapper.writeValueAsString(body).getBytes(GBK));
    }

    private PrivateKey privateKey() throws Exception {
        String key;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ClassPathResource("stub/mailbox-private-key.txt").getInputStream(), StandardCharsets.US_ASCII))) {
            key = reader.lines().filter(l -> !l.startsWith("#")).collect(Collectors.joining());
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
    }
}
