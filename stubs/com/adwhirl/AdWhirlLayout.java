/*
 * Stand-in for the AdWhirl ad network's layout, not rebuilt: only the callback interface that the
 * screens implement.
 */
package com.adwhirl;

public class AdWhirlLayout {

	public interface AdWhirlInterface {

		public void adWhirlGeneric();
	}
}
