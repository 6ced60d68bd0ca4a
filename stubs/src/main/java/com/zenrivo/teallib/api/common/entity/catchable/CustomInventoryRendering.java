// Working replacement for the maker's library: how a caught mob is drawn as an inventory item.
package com.zenrivo.teallib.api.common.entity.catchable;

public interface CustomInventoryRendering {
    boolean animateBob();
    boolean renderedInTooltip();
    void setRenderedInTooltip(boolean rendered);
}
