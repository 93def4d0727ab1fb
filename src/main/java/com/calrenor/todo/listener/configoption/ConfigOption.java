/*
 * One kind of config change: matchOption tests the option type, and executeOption applies the
 * event.
 */
package com.calrenor.todo.listener.configoption;

import com.calrenor.todo.listener.TodoConfigEventObject;

public interface ConfigOption {

    boolean matchOption(int option);

    void executeOption(TodoConfigEventObject eventObject);

}
