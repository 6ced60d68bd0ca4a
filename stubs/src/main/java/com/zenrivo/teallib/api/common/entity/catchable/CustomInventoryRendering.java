// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.catchable;

public interface CustomInventoryRendering {
    boolean animateBob();
    boolean renderedInTooltip();
    void setRenderedInTooltip(boolean rendered);
}
