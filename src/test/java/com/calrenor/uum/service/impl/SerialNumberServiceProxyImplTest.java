package com.calrenor.uum.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class SerialNumberServiceProxyImplTest extends BaseIT {

    private long sequence() {
        // Reads the live counter, so the test works from whatever value earlier runs left in the
        // table.
        return jdbc.queryForObject("SELECT SEQUENCE_VALUE FROM PARTY_FEE_SERIAL_NUMBER WHERE CONFIG_CODE = 'TODO'", Long.class);
    }

    @Test
    void remoteCallGeneratesTheNextNumberOfTheTodoConfig() throws Exception {
        long before = sequence();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 1; i <= 2; i++) {
            mvc.perform(post("/stub/proxy/serialNumberService/generateSerialNumber")
                            .contentType(MediaType.APPLICATION_JSON).content("[]"))
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.data").value("TODO" + today + String.format("%06d", before + i)));
            // Each call must persist the counter it used, so the second call sees before + 2.
            assertEquals(before + i, sequence());
        }
    }
}
