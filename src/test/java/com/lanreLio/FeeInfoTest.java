/*
 * Checks against the feedata_360.xml test asset that a fee item matches only when both price and
 * pay index match.
 */
package com.lanreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeeInfoTest {
	@Test
	public void feeItemNeedsPriceAndIndexToMatch() throws Exception {
		FeeInfo info = FeeInfo.parse(RuntimeEnvironment.getApplication().getAssets().open("feedata_360.xml"));
		assertEquals("1002", info.getFeeItem(3000, 2).getProductId());
		assertEquals("300钻石", info.getFeeItem(3000, 2).getCpOrder());
		// Same price with another index, and same index with another price, both miss.
		assertNull(info.getFeeItem(3000, 1));
		assertNull(info.getFeeItem(600, 2));
	}
}
