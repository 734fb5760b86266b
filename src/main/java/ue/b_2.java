package ue;

/**
 * The base that the colour holders of app.ui3 extend; it adds nothing.
 */
public abstract class b_2 {
}
