// Stand-in for the openadsdk ad SDK (only what this app uses).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    public String id, name;
}
