package app.ui.common;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TabKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import coil.ImageLoader;
import coil.compose.AsyncImageKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose library calls of the compiled-form files (ComposeLambda, CardContent, ToolbarLambda,
 * LaunchpadItemContent2, DashboardComposable, RecipientItemContent), by the libraries' JVM signatures:
 * a @Composable function takes the Composer and its changed/default ints as trailing parameters, which
 * Kotlin without the Compose compiler plugin cannot pass. Names that are Java identifiers are called
 * directly; names mangled for inline-class parameters (Text--4IGK_g...) through a Method looked up once.
 * Arguments the shrunk callers no longer pass are given as the compiled calls pass them.
 */
public final class ComposeCalls {

    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();

    private ComposeCalls() {
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        String key = owner.getName() + '.' + name + Arrays.toString(parameterTypes);
        return METHODS.computeIfAbsent(key, k -> {
            try {
                return owner.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(k, e);
            }
        });
    }

    private static void invokeStatic(Method method, Object... args) {
        try {
            method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method.getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(method.getName(), cause);
        }
    }

    /** material Tab(selected, onClick, modifier, enabled, text, icon, interactionSource, selected/unselectedContentColor). */
    public static void tab(boolean selected, Function0<?> onClick, Modifier modifier, boolean enabled,
                           Function2<?, ?, ?> text, Function2<?, ?, ?> icon,
                           MutableInteractionSource interactionSource, long selectedContentColor,
                           long unselectedContentColor, Composer composer, int changed, int defaults) {
        invokeStatic(method(TabKt.class, "Tab-0nD-MI0", boolean.class, Function0.class, Modifier.class,
                        boolean.class, Function2.class, Function2.class, MutableInteractionSource.class, long.class,
                        long.class, Composer.class, int.class, int.class),
                selected, onClick, modifier, enabled, text, icon, interactionSource, selectedContentColor,
                unselectedContentColor, composer, changed, defaults);
    }

    /** material Text(String, ...). */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
                            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
                            TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
                            boolean softWrap, int maxLines, int minLines, Function1<?, ?> onTextLayout,
                            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        invokeStatic(method(TextKt.class, "Text--4IGK_g", String.class, Modifier.class, long.class, long.class,
                        FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                        TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
                        Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class),
                text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }

    /** material Text(AnnotatedString, ..., inlineContent, onTextLayout, style). */
    public static void text(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
                            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
                            TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
                            boolean softWrap, int maxLines, int minLines, Map<?, ?> inlineContent,
                            Function1<?, ?> onTextLayout, TextStyle style, Composer composer, int changed,
                            int changed1, int defaults) {
        invokeStatic(method(TextKt.class, "Text-IbK3jfQ", AnnotatedString.class, Modifier.class, long.class,
                        long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
                        TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class,
                        int.class, Map.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class,
                        int.class),
                text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** coil AsyncImage(model, contentDescription, imageLoader, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality). */
    public static void asyncImage(Object model, String contentDescription, ImageLoader imageLoader, Modifier modifier,
                                  Function1<?, ?> transform, Function1<?, ?> onState, Alignment alignment,
                                  ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality,
                                  Composer composer, int changed, int changed1, int defaults) {
        invokeStatic(method(AsyncImageKt.class, "AsyncImage-MvsnxeU", Object.class, String.class, ImageLoader.class,
                        Modifier.class, Function1.class, Function1.class, Alignment.class, ContentScale.class,
                        float.class, ColorFilter.class, int.class, Composer.class, int.class, int.class, int.class),
                model, contentDescription, imageLoader, modifier, transform, onState, alignment, contentScale, alpha,
                colorFilter, filterQuality, composer, changed, changed1, defaults);
    }

    /** material IconButton(onClick, modifier, enabled, interactionSource, content). */
    @SuppressWarnings("unchecked")
    public static void iconButton(Function0<?> onClick, Modifier modifier, boolean enabled,
                                  MutableInteractionSource interactionSource, Function2<?, ?, ?> content,
                                  Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton((Function0) onClick, modifier, enabled, interactionSource, (Function2) content,
                composer, changed, defaults);
    }

    /** material Icon(painter, contentDescription, modifier, tint) (the create poll/kudos icons). */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint,
                            Composer composer, int changed, int defaults) {
        invokeStatic(method(IconKt.class, "Icon-ww6aTOc", Painter.class, String.class, Modifier.class, long.class,
                        Composer.class, int.class, int.class),
                painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Box(modifier): an empty box. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** rememberScrollState() (initial 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Spacer(modifier); the callers no longer pass its changed int (0). */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
                                                    Alignment.Horizontal horizontalAlignment, Composer composer,
                                                    int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
                                                 Alignment.Vertical verticalAlignment, Composer composer,
                                                 int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** Box's measure policy (library-internal, not @Composable). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The modifier a layout node gets (library-internal Composer.materializeModifier). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Thrown when a layout node is emitted under an applier that is not the UI one. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** colorResource(id) as an ARGB colour value; the callers no longer pass its changed int (0). */
    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /** stringResource(id); the callers no longer pass its changed int (0). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** StateFlow.collectAsState() with the default (empty) coroutine context. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** rememberComposableLambda(key, tracked = true, block) as the compiled calls pass it (changed 54). */
    /** ComposeView.setContent for Kotlin callers: without the Compose plugin Kotlin sees its parameter as () -> Unit. */
    public static void setContent(ComposeView view, Function2<? super Composer, ? super Integer, kotlin.Unit> content) {
        view.setContent(content);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
