// Part of the image-picker stand-in (stubs/main/imagepicker/ImagePicker.kt): where the picker takes the image from.
package imageprovider

enum class ImageSource2 { GALLERY, CAMERA }
