/*
 * Splits the pay app's result string into two fields in the constructor.
 */
package com.netease.ntesci.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Result string of the pay app, in the form key={value};key={value}: resultStatus ("9000" is
 * paid) and result.
 */
public class AliPayResult {
    /**
     * A value ends only at a } that is followed by ;key={ or by the end, so a value may hold
     * braces: "result={a}b}" gives "a}b".
     */
    private static final Pattern ENTRY = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|;?$)");
    private String resultStatus;
    private String result;

    public AliPayResult(String raw) {
        // Null input leaves both fields null, and a repeated key keeps its last value.
        Matcher m = ENTRY.matcher(raw == null ? "" : raw);
        while (m.find()) {
            if (m.group(1).equals("resultStatus")) {
                resultStatus = m.group(2);
            } else if (m.group(1).equals("result")) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
