// Stand-in for the TopOn ad SDK's native ad material (the SDK is not served): a plain picture ad
// named after its placement, with no video, no icon view and no source line.
package com.anythink.nativead.b.a;

import android.view.View;

public class a_2 {
    private final String placementId;

    public a_2(String placementId) {
        this.placementId = placementId;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "A native ad for placement " + placementId;
    }

    public String getCallToActionText() {
        return "Install";
    }

    public String getAdFrom() {
        return "";
    }

    public String getIconImageUrl() {
        return "stand-in://" + placementId + "/icon";
    }

    public String getMainImageUrl() {
        return "stand-in://" + placementId + "/main";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }
}
