// Stand-in for the ZSZM ad SDK (com.zszmsdkAds), which no registry serves: the ad sources of a slot.
package com.zszmsdkAds;

import java.util.List;

public final class AdsResultSlot {
    private final List<AdsResultSlotItem> slotItems;

    public AdsResultSlot(List<AdsResultSlotItem> slotItems) {
        this.slotItems = slotItems;
    }

    public List<AdsResultSlotItem> getSlotItems() {
        return slotItems;
    }
}
