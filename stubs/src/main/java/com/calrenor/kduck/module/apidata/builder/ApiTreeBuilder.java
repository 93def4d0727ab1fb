// Stands in for the missing framework class com.calrenor.kduck.module.apidata.builder.ApiTreeBuilder.
package com.calrenor.kduck.module.apidata.builder;

import com.calrenor.kduck.module.apidata.builder.tree.SingleTreeBuilder;

/**
 * Entry point of the tree builders.
 */
public class ApiTreeBuilder {

    public static SingleTreeBuilder singleTreeBuilder() {
        return new SingleTreeBuilder();
    }
}
