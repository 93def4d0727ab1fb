/*
 * Receiver for one page's added, updated and deleted records during HR synchronization.
 */
package com.calrenor.sync.handler;

import java.util.List;

public interface DiffDataInterfaceHandler<T> {

    void addData(List<T> dataList);

    void updateData(List<T> dataList);

    void deleteData(List<T> dataList);
}
