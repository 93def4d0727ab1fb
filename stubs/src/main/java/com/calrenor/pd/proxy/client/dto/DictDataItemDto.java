// Stands in for the client API of the party-building line systems (class com.calrenor.pd.proxy.client.dto.DictDataItemDto).
package com.calrenor.pd.proxy.client.dto;

/**
 * One dictionary item: its code and its abbreviation.
 */
public class DictDataItemDto {

    private String itemCode;

    private String itemAbbreviation;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemAbbreviation() {
        return itemAbbreviation;
    }
}
