/*
 * Exposes one float value through getRipple for implementing classes to supply.
 */
package app.zenvivex.render;

public interface RippleSource {

    float getRipple();


}
