/*
 * Holds six shared k2.c_2 wrappers, one around each icon singleton. They are created once, when
 * Java first initializes this class, and every caller reuses them. Each wrapper receives false and
 * its own fixed int key.
 */
package app.ui.bindings;

public abstract class KudosIconLambdas {
    public static final k2.c_2 attachFileLambda;
    public static final k2.c_2 attachImageLambda;
    public static final k2.c_2 backLambda;
    public static final k2.c_2 removeContactLambda;
    public static final k2.c_2 removeOptionLambda;
    public static final k2.c_2 galleryLambda;

    static {
        // Field names do not follow the icons one to one: attachImageLambda wraps the camera icon
        // and galleryLambda wraps the gallery icon, and both draw with the description Attach
        // Image.
        RemoveOptionIcon removeOptionIcon = RemoveOptionIcon.INSTANCE;
        removeOptionLambda = new k2.c_2(false, -973990022, removeOptionIcon);
        CameraAttachIcon cameraAttachIcon = CameraAttachIcon.INSTANCE;
        attachImageLambda = new k2.c_2(false, 1664632045, cameraAttachIcon);
        GalleryAttachIcon galleryAttachIcon = GalleryAttachIcon.INSTANCE;
        galleryLambda = new k2.c_2(false, -1731257884, galleryAttachIcon);
        FileAttachIcon fileAttachIcon = FileAttachIcon.INSTANCE;
        attachFileLambda = new k2.c_2(false, 1332416869, fileAttachIcon);
        BackIcon backIcon = BackIcon.INSTANCE;
        backLambda = new k2.c_2(false, -64564963, backIcon);
        RemoveContactIcon removeContactIcon = RemoveContactIcon.INSTANCE;
        removeContactLambda = new k2.c_2(false, -384686742, removeContactIcon);
    }
}
