/*
 * Maps an input fraction in 0..1 to a value read from a table of evenly spaced samples. Each call
 * finds the two neighbouring entries and the position between them, then passes these to
 * MathUtils.interpolate. Both modes compute the same way.
 */
package app.animation2;

import app.util.MathUtils;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

	public final float[] values;

	public final int mode;

	public final float step;

	/**
	 * Создаёт {@link Interpolator} из таблицы.
	 *
	 * @param values таблица, описывает зависимость значения {@code V(t)} функции
	 * от её аргумента {@code t}.
	 * @param mode {@code 0} или другое значение.
	 */
	public LookupInterpolator(final int mode, final float[] values) {
		switch(this.mode = mode) {
			case 1: {
				this.values = values;
				// The spacing between samples on the 0..1 axis; with five entries it is 0.25. The
				// table needs at least two entries.
				this.step = 1.0F / (values.length - 1);
			} break;

			default: {
				this.values = values;
				this.step = 1.0F / (values.length - 1);
			} break;
		}
	}
	
	@Override
	public final float getInterpolation(float value) {
		switch(this.mode) {
			case 0: {
				if(value >= 1.0F) return 1.0F;
				else if(value <= 0.0F) return 0.0F;

				final float[] values = this.values;

				final float x = (float) (values.length - 1) * value;

				final int i = Math.min((int) x, values.length - 2);

				final float step = this.step;

				final float y = values[i];

				// For five entries and input 0.6, x is 2.4, i is 2, and the fraction within the
				// segment is (0.6 − 0.5) / 0.25 = 0.4.
				return MathUtils.interpolate(values[i + 1], y, (value - i * step) / step, y);
			}

			default: {
				if(value <= 0.0F) return 0.0F;
				if(value >= 1.0F) return 1.0F;

				final float[] values = this.values;
				int i = (int) ((values.length - 1) * value);
				if(i > values.length - 2) i = values.length - 2;

				final float k = (float) i;

				final float step = this.step;

				float v1 = values[i + 1];
				float v2 = values[i];

				return MathUtils.interpolate(v1, v2, (value - k * step) / step, v2);

			}
		}
	}
}
