package library.animation.tween.core;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.graphics.Path;
import android.util.Property;

/**
 * A tween is a transition of one property from a start value to an end value
 */
@SuppressWarnings("WeakerAccess")
public class Tween<T> {

    private float startValue;
    private float endValue;
    private TimeInterpolator interpolator;
    private TypeEvaluator evaluator;
    private Property<T, Float> property;
    private T target;
    private String propertyName;
    /**
     * Computed in setName from the property name and the target; hashCode returns it unchanged.
     */
    private int hash;

    private TweenState state;
    private Path path;
    private library.animation.tween.util.path.PathHelper.PathOptions pathOptions;
    private library.animation.tween.util.path.PathHelper pathHelper;

    /**
     * Create a new tween that animates between startValue and endValue inclusive of both.
     * @param target The item to animate
     * @param property The property to animate
     * @param startValue The initial value
     * @param endValue The final value
     */
    public Tween(T target, Property<T, Float> property, float startValue, float endValue) {
        this.target = target;
        this.property = property;
        this.endValue = endValue;
        this.startValue = startValue;

        // setName hashes both the property name and the target, so property and target must be
        // non-null.
        setName(property.getName());
    }

    /**
     * Create a new path tween that animates along a path.
     * @param target This target to animate
     * @param property The property to animate
     * @param startValue The start value in the path
     * @param path The path (as defined by {@link android.graphics.Path})
     * @param pathOptions The path options
     * @param pathHelper The path helper for the provided path
     */
    public Tween(T target, Property<T, Float> property, float startValue, Path path, library.animation.tween.util.path.PathHelper.PathOptions pathOptions, library.animation.tween.util.path.PathHelper pathHelper) {
        this.target = target;
        this.property = property;
        this.startValue = startValue;
        this.path = path;
        this.pathOptions = pathOptions;
        this.pathHelper = pathHelper;
        // The end value is evaluate at proportion 1, taken before any interpolator or evaluator
        // can be set.
        this.endValue = evaluate(1f);

        setName(property.getName());
    }

    /**
     * Create a new tween that animates between startValue and endValue inclusive of both.
     * @param target The item to animate
     * @param propertyName The name of the property to animate
     * @param startValue The initial value
     * @param endValue The final value
     */
    public Tween(T target, String propertyName, float startValue, float endValue) {
        this.target = target;
        this.startValue = startValue;
        this.endValue = endValue;

        setName(propertyName);
    }

    /**
     * Create a new path tween that animates along a path.
     * @param target This target to animate
     * @param propertyName The name of the property to animate
     * @param startValue The start value in the path
     * @param path The path (as defined by {@link android.graphics.Path})
     * @param pathOptions The path options
     * @param pathHelper The path helper for the provided path
     */
    public Tween(T target, String propertyName, float startValue, Path path, library.animation.tween.util.path.PathHelper.PathOptions pathOptions, library.animation.tween.util.path.PathHelper pathHelper) {
        this.target = target;
        this.startValue = startValue;
        this.path = path;
        this.pathOptions = pathOptions;
        this.pathHelper = pathHelper;
        this.endValue = evaluate(1f);

        setName(propertyName);
    }

    public Path getPath() {
        return path;
    }

    /**
     * Set by TargetState.initTween and read by the animator on every frame, so it must be set
     * before the first update.
     */
    public void setState(TweenState state) {
        this.state = state;
    }

    public TweenState getState() {
        return state;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setEvaluator(TypeEvaluator<Float> evaluator) {
        this.evaluator = evaluator;
    }

    public Property<T, Float> getProperty() {
        return property;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public T getTarget() {
        return target;
    }

    public float getEndValue(){
        return endValue;
    }

    public float getStartValue(){
        return startValue;
    }

    /**
     * TargetState.initTween calls this to chain from a previous tween's end value.
     */
    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    /**
     * Maps a proportion from 0 to 1 to a value. The interpolator reshapes the proportion first,
     * then a custom evaluator or a linear blend applies. Example: start 10, end 30, proportion
     * 0.25 with no interpolator gives 10 + 0.25 * 20 = 15.
     */
    public float evaluate(float value) {
        if (interpolator != null) {
            value = interpolator.getInterpolation(value);
        }

        if (path != null) {
            return pathHelper.getPoint(value, pathOptions, path);
        }

        if (evaluator != null) {
            return (Float) evaluator.evaluate(value, startValue, endValue);
        }
        return startValue + value * (endValue - startValue);
    }

    private void setName(String propertyName) {
        this.propertyName = propertyName;
        // Example: a name hash of 2 and a target hash of 5 give 262143 * 2 + 5 = 524291. Larger
        // products wrap around in int arithmetic.
        hash = 0x0003FFFF * propertyName.hashCode() + target.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Tween t = (Tween) obj;
        // Equal when the names match and the target is the same object; start and end
        // values are ignored.
        return t.propertyName.equals(propertyName) && t.target == target;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    /**
     * Creates a new Tween that's for the target and start value provided.
     */
    public Tween<T> copyFor(T target, Float startValue) {
        // The target and start value change. A non-path copy keeps the end value, while a path
        // copy recomputes it.
        Tween<T> tween = null;
        if (getProperty() != null) {
            if (getPath() != null) {
                tween = new Tween<T>(target, property, startValue, getPath(), pathOptions, pathHelper);
            } else {
                tween = new Tween<T>(target, property, startValue, endValue);
            }
        } else {
            if (getPath() != null) {
                tween = new Tween<T>(target, propertyName, startValue, getPath(), pathOptions, pathHelper);
            } else {
                tween = new Tween<T>(target, propertyName, startValue, endValue);
            }
        }

        // These are set after construction, so a path copy computes its end value without them.
        if (interpolator != null) {
            tween.setInterpolator(interpolator);
        }

        if (evaluator != null) {
            tween.setEvaluator(evaluator);
        }

        return tween;
    }

}
