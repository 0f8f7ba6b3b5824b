/*
 * Pairs a Transformation with two Class values, inputType and outputType, held in final fields
 * that are set once by the constructor.
 */
package transform;

public final class TransformationEntry {
    public final Class inputType;
    public final Class outputType;
    public final Transformation transformation;

    public TransformationEntry(Class inputType, Class outputType, Transformation transformation) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.transformation = transformation;
    }
}
