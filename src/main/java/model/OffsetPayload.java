/*
 * Immutable holder pairing a numeric id with a payload value.
 */
package model;

public final class OffsetPayload {

    public final long id;
    public final PayloadValue value;

    public OffsetPayload(long id, PayloadValue value) {
        this.id = id;
        this.value = value;
    }
}
