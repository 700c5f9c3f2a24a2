// Stand-in for the openadsdk ad SDK, which fetches nothing (only what this app uses).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public float width, height;

    public static class Builder {
        private final AdSlot s = new AdSlot();
        public Builder setCodeId(String id) { s.codeId = id; return this; }
        public Builder setAdCount(int n) { s.adCount = n; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.width = w; s.height = h; return this; }
        public AdSlot build() { return s; }
    }
}
