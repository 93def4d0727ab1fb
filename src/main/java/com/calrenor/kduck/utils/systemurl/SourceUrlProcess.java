/*
 * Rewrites relative source URLs: judge selects a URL, and before and after give two rewrite
 * passes.
 */
package com.calrenor.kduck.utils.systemurl;

public interface SourceUrlProcess {

    Boolean judge(String sourceUrl);

    String before(String sourceUrl);

    String after(String sourceUrl);


}
