package com.welrovan.os14.launcher;

/**
 * An item on its way to the desktop, such as a widget picked from the widget list.
 */
public class PendingAddItemInfo extends ItemInfo {
}
