/*
 * A group node in an animation content tree. It turns a ShapeGroup's item models into child
 * Content objects, optionally applies one animated transform, and forwards drawing, bounds, path
 * building and key-path resolution to its children. Drawing, bounds and paths walk the children
 * from last to first and pass each one the group matrix, which is the parent matrix with the
 * transform pre-concatenated. The matrix, path and rect fields are scratch buffers reused by
 * getBounds, draw, getPath and getTransformMatrix, so a Path returned by getPath is overwritten by
 * the next call. A change in the transform invalidates the owning LottieDrawable through
 * onValueChanged.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawableContent, PathContent, KeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Scratch matrix whose contents are replaced by each getBounds, draw, getPath and, without a
     * transform, getTransformMatrix call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final List<Content> contents;
    @Nullable
    public List<PathContent> pathContents;
    @Nullable
    public Transform transform;

    public ContentGroup(LottieDrawable lottieDrawable, Composition composition, ShapeGroup shapeGroup) {
        // Delegates to the main constructor, decoding child contents from the group's items and
        // taking the first TransformModel found among them.
        this(lottieDrawable, composition, shapeGroup.getName(), shapeGroup.isHidden(), createContents(lottieDrawable, composition, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    public static List<Content> createContents(LottieDrawable lottieDrawable, Composition composition, List<ResourceDecoder> drawables) {
        List<Content> contents = new ArrayList<>(drawables.size());

        for (int i = 0; i < drawables.size(); ++i) {
            ResourceDecoder content = drawables.get(i);
            // Items whose decode returns null are dropped, so the result can be shorter than the
            // input.
            Content created = content.decode(lottieDrawable, composition);
            if (created != null) {
                contents.add(created);
            }
        }

        return contents;
    }

    @Nullable
    public static TransformModel findTransform(List<ResourceDecoder> drawables) {
        for (int i = 0; i < drawables.size(); ++i) {
            ResourceDecoder content = drawables.get(i);
            // Only the first TransformModel counts; this search ignores any later ones.
            if (content instanceof TransformModel) {
                return (TransformModel) content;
            }
        }

        return null;
    }

    public ContentGroup(LottieDrawable lottieDrawable, Composition composition, String name, boolean hidden, List<Content> contents, @Nullable TransformModel transform) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;
        // Without a TransformModel, transform stays null and the group draws with its parent's
        // matrix and alpha unchanged.
        if (transform != null) {
            this.transform = transform.createAnimation();
            this.transform.attachTo(composition);
            this.transform.addListener(this);
        }

        // NodeConsumer children are collected from last to first, and the loop below runs over
        // that list backwards, so consume is called in list order from first to last. Each call
        // gets an iterator positioned at the end of contents.
        List<NodeConsumer> removeContents = new ArrayList<>();

        for (int i = contents.size() - 1; i >= 0; --i) {
            Content content = contents.get(i);
            if (content instanceof NodeConsumer) {
                removeContents.add((NodeConsumer) content);
            }
        }

        for (int i = removeContents.size() - 1; i >= 0; --i) {
            ((NodeConsumer) removeContents.get(i)).consume(contents.listIterator(contents.size()));
        }

    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Children are visited last to first. Each one receives the growing list of earlier
        // contents and the siblings at lower indices. For before-list P and children [A,B,C]: C
        // gets (P, [A,B]), B gets (P+C, [A]), A gets (P+C+B, []). All three share the same
        // myContents object.
        ArrayList<Content> myContents = new ArrayList<Content>(contentsBefore.size() + this.contents.size());
        myContents.addAll(contentsBefore);
        for (int i = this.contents.size() - 1; i >= 0; --i) {
            Content content = this.contents.get(i);
            content.setContents(myContents, this.contents.subList(0, i));
            myContents.add(content);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Returns at once when this group's name does not match at this depth, so none of its
        // children are searched.
        if (!keyPath.matches(this.getName(), depth)) {
            return;
        }
        // A group named "__container" adds no key and is never a result itself, but its children
        // are still searched with the same partial path.
        if (!"__container".equals(this.getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(this.getName());
            if (keyPath.fullyResolvesTo(this.getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }
        if (keyPath.propagateToChildren(this.getName(), depth)) {
            // Children are searched at the depth plus the increment the key path reports for this
            // name, sharing the partial path built above.
            int newDepth = depth + keyPath.incrementDepthBy(this.getName(), depth);
            for (int i = 0; i < this.contents.size(); ++i) {
                Content content = this.contents.get(i);
                if (!(content instanceof KeyPathElement)) continue;
                ((KeyPathElement) ((Object) content)).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
            }
        }

    }

    /**
     * 计算图像的边界
     */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The parent matrix is copied, not modified; pre-concatenating makes the group transform
        // apply before the parent's.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        // outBounds only grows through union and is never reset here, so the caller sets its
        // starting value.
        this.rect.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int i = this.contents.size() - 1; i >= 0; --i) {
            Content content = this.contents.get(i);
            if (!(content instanceof DrawableContent)) continue;
            ((DrawableContent) ((Object) content)).getBounds(this.rect, this.matrix, applyParents);
            outBounds.union(this.rect);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden group draws nothing, including its children.
        if (this.hidden) {
            return;
        }
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // Opacity is a 0–100 percentage scaling the 0–255 parent alpha, and a null opacity
            // animation counts as 100. Example: opacity 50 with parentAlpha 200 gives about 100
            // before the float is truncated to int.
            parentAlpha = (int) ((float) (this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getValue()).intValue()) / 100.0f * (float) parentAlpha / 255.0f * 255.0f);
        }
        // Children are drawn last to first, so the first item in contents is painted on top.
        for (int i = this.contents.size() - 1; i >= 0; --i) {
            Object content = this.contents.get(i);
            if (!(content instanceof DrawableContent)) continue;
            ((DrawableContent) content).draw(canvas, this.matrix, parentAlpha);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only the transform's properties can receive callbacks here; without a transform the call
        // does nothing.
        if (this.transform != null) {
            this.transform.applyValueCallback(property, callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Unlike draw, getPath uses no parent matrix: only this group's own transform is applied
        // to the child paths.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        // A hidden group returns the freshly reset, empty path, though the matrix has already been
        // updated above.
        if (this.hidden) {
            return this.path;
        }
        for (int i = this.contents.size() - 1; i >= 0; --i) {
            Content content = this.contents.get(i);
            if (!(content instanceof PathContent)) continue;
            // addPath copies the child's path, transformed by the matrix, into the shared path.
            this.path.addPath(((PathContent) ((Object) content)).getPath(), this.matrix);
        }
        return this.path;
    }

    public List<PathContent> getPathContents() {
        // Keeps PathContent children in list order from first to last, unlike draw and getPath,
        // which walk backwards.
        if (this.pathContents == null) {
            this.pathContents = new ArrayList<>();
            for (int i = 0; i < this.contents.size(); ++i) {
                Object content = this.contents.get(i);
                if (!(content instanceof PathContent)) continue;
                this.pathContents.add((PathContent) content);
            }
        }
        return this.pathContents;
    }

    public Matrix getTransformMatrix() {
        // Returns the transform's own matrix when there is one; otherwise it returns the shared
        // scratch matrix reset to identity, which later draw or bounds calls overwrite.
        if (this.transform != null) {
            return this.transform.getMatrix();
        }
        this.matrix.reset();
        return this.matrix;
    }
}
