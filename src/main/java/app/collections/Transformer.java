/*
 * Abstract transform step that wraps its constructor lambda in a KeyHandler and leaves transform
 * to subclasses.
 */
package app.collections;

import app.functions.Function0;

public abstract class Transformer {

    public final KeyHandler wrapper;

    public Transformer(Function0 lambda) {
        wrapper = new KeyHandler(lambda);
    }

    public abstract Output transform(Input input, Output inputSerializable);

    public Output getWrapper() {
        return wrapper;
    }
}
