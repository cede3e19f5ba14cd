// Stands in for the ad SDK's native ad data (not served): the texts a native ad render shows.
package com.xmiles.sceneadsdk.adcore.ad.data.result;

public class NativeAd<T> {
    private final T source;
    private final String title;
    private final String description;
    private final String btnText;

    public NativeAd(T source, String title, String description, String btnText) {
        this.source = source;
        this.title = title;
        this.description = description;
        this.btnText = btnText;
    }

    public T getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBtnText() {
        return btnText;
    }
}
