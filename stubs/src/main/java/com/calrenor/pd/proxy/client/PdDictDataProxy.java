// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdDictDataProxy).
package com.calrenor.pd.proxy.client;

import com.calrenor.pd.proxy.client.dto.DictDataItemDto;

import java.util.List;

/**
 * Dictionary calls of one party-building line system.
 */
public interface PdDictDataProxy {

    /**
     * The items of the dictionary with this code; empty when the line has no such dictionary.
     */
    List<DictDataItemDto> getDictDataItemListByDictCode(String dictCode);
}
