/*
 * Builds and maintains a MaterialButton's layered background: a tinted, stroked shape layer sits
 * over a surface layer, and both are wrapped in an InsetDrawable and a RippleDrawable whose mask
 * uses the same shape. rebuildBackground creates every layer from the current field values and
 * installs the result on the button. setShapeModel and updateShapeColors reach back into the
 * stored stack through getShapeLayer and getOptionalLayer to change existing layers in place.
 * updateInsets shifts padding so content keeps its place relative to the visible shape. The fields
 * are read at rebuild time, so set them before calling rebuildBackground.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.valrolio.usbotginspector.R;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleDrawableCompatState;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper
{
   public static final boolean IS_LOLLIPOP_OR_HIGHER = true;
   /**
    * True on API 22 and below; on those levels setShapeModel rebuilds the whole background instead
    * of updating shapes in place.
    */
   public static final boolean COMPAT_PADDING_LIMIT_SDK = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

   public final MaterialButton button;
   /**
    * Shared by every layer rebuildBackground creates, including the ripple mask.
    */
   public ShapeAppearanceModel shapeModel;

   public int insetBottom;
   public int insetTop;
   public int insetLeft;
   public int insetRight;
   public int extraInset;

   /**
    * Applied only to the shape layer at the end of rebuildBackground, never to the surface layer.
    */
   public int backgroundAlpha;
   /**
    * Stroke width for both the shape and surface layers; the surface stroke stays transparent
    * unless useSurfaceColor is set.
    */
   public int strokeWidth;

   /**
    * Null keeps the shape drawable's default tint mode.
    */
   public PorterDuff.Mode tintMode;
   public ColorStateList tintList;
   public ColorStateList strokeColor;
   public ColorStateList rippleColor;

   public Drawable rippleMask;

   /**
    * After rebuildBackground this is the RippleDrawable itself, with the InsetDrawable as layer 0
    * and the mask as layer 1; it is null until the first rebuild.
    */
   public LayerDrawable backgroundLayers;

   //Pra conseguir ficar mandando na camada de shape
   public final MaterialShapeDrawable getShapeLayer(boolean isSurface) {
      // Null before rebuildBackground has run, so every caller checks the result.
      if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
         return null;
      }
      // Unwraps ripple layer 0, the InsetDrawable, to reach the inner LayerDrawable, where index 0
      // is the surface layer and index 1 the tinted shape layer; isSurface true picks 0.
      if (IS_LOLLIPOP_OR_HIGHER) {
         //Tira o LayerDrawable de dentro do InsetDrawable que fica no ripple
         return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!isSurface ? 1 : 0);
      } else {
         return (MaterialShapeDrawable) backgroundLayers.getDrawable(!isSurface ? 1 : 0);
      }
   }

   //Camada extra, quando existir
   public final Shapeable getOptionalLayer() {
      // Needs at least two layers; with exactly two, as in the RippleDrawable built here, index 1
      // is the ripple mask, a MaterialShapeDrawable and so Shapeable.
      if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 1) {
         return null;
      }
      if (backgroundLayers.getNumberOfLayers() > 2) {
         return (Shapeable) backgroundLayers.getDrawable(2);
      }
      return (Shapeable) backgroundLayers.getDrawable(1);
   }

   public boolean useSurfaceColor = false;

   /**
    * When true, setShapeModel updates shapes in place even on old SDKs, and updateInsets changes
    * padding without rebuilding.
    */
   public boolean suppressUpdates = false;

   public boolean isAttached = false;
   public boolean visibleBackground = true;
   public boolean updatePending;

   public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeModel) {
      this.button = button;
      this.shapeModel = shapeModel;
   }

   public final void setShapeModel(ShapeAppearanceModel shapeModel) {
      this.shapeModel = shapeModel;
      // Padding is read before and restored after the rebuild because installing a new background
      // can replace the button's padding.
      if (COMPAT_PADDING_LIMIT_SDK && !this.suppressUpdates) {
         int paddingStart = this.button.getPaddingStart();
         int paddingTop = this.button.getPaddingTop();
         int paddingEnd = this.button.getPaddingEnd();
         int paddingBottom = this.button.getPaddingBottom();
         rebuildBackground();
         this.button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
      } else {
         // In-place path: the shape, surface and ripple-mask layers each get the new model, but
         // only if the layer stack exists.
         if (getShapeLayer(false) != null) {
            getShapeLayer(false).setShapeAppearanceModel(shapeModel);
         }
         if (getShapeLayer(true) != null) {
            getShapeLayer(true).setShapeAppearanceModel(shapeModel);
         }
         if (getOptionalLayer() != null) {
            getOptionalLayer().setShapeAppearanceModel(shapeModel);
         }
      }
   }

   public final void updateInsets(int newInsetTop, int newInsetBottom) {
      int paddingStart = this.button.getPaddingStart();
      int paddingTop = this.button.getPaddingTop();
      int paddingEnd = this.button.getPaddingEnd();
      int paddingBottom = this.button.getPaddingBottom();
      // Old insets are kept so the padding shift can be computed afterwards.
      int oldInsetTop = this.insetTop;
      int oldInsetBottom = this.insetBottom;
      // Stored before the rebuild because rebuildBackground reads them into the InsetDrawable.
      this.insetBottom = newInsetBottom;
      this.insetTop = newInsetTop;
      if (!this.suppressUpdates) {
         rebuildBackground();
      }
      // Padding moves by the inset difference: top padding 10 with old inset 6 and new inset 4
      // becomes 10 + 4 - 6 = 8. This runs even when the rebuild was skipped.
      this.button.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
   }

   public final void rebuildBackground() {
      MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeModel);
      shapeDrawable.initializeElevationOverlay(this.button.getContext());
      DrawableCompat.setTintList(shapeDrawable, this.tintList);
      if (this.tintMode != null) {
         DrawableCompat.setTintMode(shapeDrawable, this.tintMode);
      }
      shapeDrawable.drawableState.strokeWidth = this.strokeWidth;
      shapeDrawable.invalidateSelf();
      MaterialShapeDrawableState shapeState = shapeDrawable.drawableState;
      // Reference comparison; when the color list object differs, onStateChange resolves the
      // stroke color again for the current drawable state.
      if (shapeState.strokeColor != this.strokeColor) {
         shapeState.strokeColor = this.strokeColor;
         shapeDrawable.onStateChange(shapeDrawable.getState());
      }
      MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeModel);
      // The fill is transparent, so only this layer's stroke can show.
      surfaceDrawable.setTint(Color.TRANSPARENT);
      // The surface layer gets colorSurface only when useSurfaceColor is set, otherwise transparent.
      int surfaceStrokeColor = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
      surfaceDrawable.drawableState.strokeWidth = this.strokeWidth;
      surfaceDrawable.invalidateSelf();
      ColorStateList overlayColors = ColorStateList.valueOf(surfaceStrokeColor);
      MaterialShapeDrawableState surfaceState = surfaceDrawable.drawableState;
      if (surfaceState.strokeColor != overlayColors) {
         surfaceState.strokeColor = overlayColors;
         surfaceDrawable.onStateChange(surfaceDrawable.getState());
      }
      if (IS_LOLLIPOP_OR_HIGHER) {
         // A white fill makes the whole shape the ripple's touch area, so ripples are clipped to
         // the button outline.
         this.rippleMask = new MaterialShapeDrawable(this.shapeModel);
         DrawableCompat.setTint(this.rippleMask, Color.WHITE);
         ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
         // The surface layer comes first so the shape layer is drawn over it.
         Drawable[] layers = { surfaceDrawable, shapeDrawable };
         LayerDrawable layerDrawable = new LayerDrawable(layers);
         // The insets apply to both color layers but not to the mask, which is passed to the
         // ripple separately.
         InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
         RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
         this.backgroundLayers = rippleDrawable;
         this.button.setInternalBackground(rippleDrawable);
      } else {
         MaterialShapeDrawable maskShape = new MaterialShapeDrawable(this.shapeModel);
         RippleDrawableCompatState maskState = new RippleDrawableCompatState(maskShape);
         Drawable rippleCompat = new RippleDrawableCompat(maskState);
         DrawableCompat.setTintList(rippleCompat, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
         this.rippleMask = rippleCompat;
         Drawable[] layers = { surfaceDrawable, shapeDrawable, rippleCompat };
         this.backgroundLayers = new LayerDrawable(layers);
         this.button.setInternalBackground(new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom));
      }
      // The fresh shape layer gets the alpha and the button's current drawable state, so it
      // matches a pressed or disabled button at once rather than after the next state change.
      MaterialShapeDrawable shapeLayer = getShapeLayer(false);
      if (shapeLayer != null) {
         shapeLayer.setAlpha(this.backgroundAlpha);
         shapeLayer.setState(this.button.getDrawableState());
      }
   }

   //Atualiza as cores das shapes já criadas sem gerar todas novamente
   public final void updateShapeColors() {
      // Updates stroke width and color on the existing layers by the same rules as
      // rebuildBackground; does nothing before the first rebuild.
      MaterialShapeDrawable shapeLayer = getShapeLayer(false);
      MaterialShapeDrawable surfaceLayer = getShapeLayer(true);
      if (shapeLayer != null) {
         shapeLayer.drawableState.strokeWidth = this.strokeWidth;
         shapeLayer.invalidateSelf();
         MaterialShapeDrawableState shapeState = shapeLayer.drawableState;
         if (shapeState.strokeColor != this.strokeColor) {
            shapeState.strokeColor = this.strokeColor;
            shapeLayer.onStateChange(shapeLayer.getState());
         }
         // The surface layer is updated only when the shape layer exists.
         if (surfaceLayer != null) {
            int surfaceStrokeColor = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
            surfaceLayer.drawableState.strokeWidth = this.strokeWidth;
            surfaceLayer.invalidateSelf();
            ColorStateList overlayColors = ColorStateList.valueOf(surfaceStrokeColor);
            MaterialShapeDrawableState surfaceState = surfaceLayer.drawableState;
            if (surfaceState.strokeColor != overlayColors) {
               surfaceState.strokeColor = overlayColors;
               surfaceLayer.onStateChange(surfaceLayer.getState());
            }
         }
      }
   }

}
