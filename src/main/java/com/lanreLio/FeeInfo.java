/*
 * Holds a pay agent's fee items: parse reads them from an XML fee file, and getFeeItem looks one
 * up by price and pay index.
 */
package com.lanreLio;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The fee items of a pay agent, read from its fee file: one {@code <item index price productId
 * cpOrder/>} each.
 */
public class FeeInfo {
	private final List<FeeItem> items = new ArrayList<FeeItem>();

	static FeeInfo parse(InputStream in) throws Exception {
		FeeInfo info = new FeeInfo();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		// Walks every event up to END_DOCUMENT; only start tags named item are read, and
		// everything else is skipped.
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
				// Integer.parseInt throws on a missing or non-numeric price or index, and that
				// ends the whole parse; initFeeInfo then logs the error and keeps its previous
				// FeeInfo.
				info.items.add(new FeeItem(Integer.parseInt(parser.getAttributeValue(null, "price")),
						Integer.parseInt(parser.getAttributeValue(null, "index")),
						parser.getAttributeValue(null, "productId"), parser.getAttributeValue(null, "cpOrder")));
			}
		}
		return info;
	}

	/**
	 * The item with this price and pay index, or null.
	 */
	public final FeeItem getFeeItem(int price, int payIndex) {
		// Linear scan in file order, so with duplicate price and index pairs the first item wins.
		// Both values must match: an item at price 3000, index 2 is not found for price 3000,
		// index 1.
		for (FeeItem item : items) {
			if (item.price == price && item.payIndex == payIndex) {
				return item;
			}
		}
		return null;
	}

	public static final class FeeItem {
		final int price;
		final int payIndex;
		private final String productId;
		private final String cpOrder;

		FeeItem(int price, int payIndex, String productId, String cpOrder) {
			this.price = price;
			this.payIndex = payIndex;
			this.productId = productId;
			this.cpOrder = cpOrder;
		}

		public final String getProductId() {
			return productId;
		}

		public final String getCpOrder() {
			return cpOrder;
		}
	}
}
