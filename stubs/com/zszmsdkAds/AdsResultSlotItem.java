// Stand-in for the ZSZM ad SDK (com.zszmsdkAds), which no registry serves: one ad source of a slot.
package com.zszmsdkAds;

public final class AdsResultSlotItem {
}
