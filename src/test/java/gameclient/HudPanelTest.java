/*
 * JUnit tests for HudPanel's exchange screen: drawing offer slots, the status bar and the pending
 * and selected item, and the selection logic that refuses some items, fills the text widgets and
 * sends opcode 149 with the id. Each test starts from fresh exchange widgets, a zeroed 765 by 503
 * Draw2D target and an empty send buffer.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudPanelTest {

	private GameClient client;

	private final int[] pixels = new int[765 * 503];

	@BeforeEach
	void setUp() throws Exception {
		client = TestClient.client();
		// New widgets replace the entries in Widget.widgets, so texts and flags left by earlier
		// tests are gone.
		Widget.createExchange(client.smallFont);
		Draw2D.setup(765, 503, pixels, new float[pixels.length]);
		client.outBuffer.position = 0;
		HudPanel.clearAll();
	}

	/**
	 * Fills the first offer's data widget, 51560, with item, price, amount done and kind; amount
	 * is set to 3 each time.
	 */
	private void offer(int item, int price, int done, int kind) {
		Widget data = Widget.widgets[51560];
		data.values[0] = item;
		data.values[1] = price;
		data.values[2] = done;
		data.kind = kind;
		data.amount = 3;
	}

	@Test
	void aSlotWithAnOfferDrawsItsBarAndText() {
		offer(4, 200, 200, 1);
		HudPanel.drawItemPanel(client, Widget.widgets[51003], 80, 80);
		assertTrue(Widget.widgets[51003].visible);
		// a done offer fills its bar green
		assertEquals(0x00b400, pixels[80 + 100 + (80 + 45) * 765] & 0x00ff00);
		HudPanel.drawItemPanel(client, Widget.widgets[51004], 80, 80);
		// Slot 51004, drawn at the same spot, must leave more than 20 non-zero pixels in the 122
		// by 30 box.
		int drawn = 0;
		for (int y = 70; y < 100; y++)
			for (int x = 58; x < 180; x++)
				if (pixels[x + y * 765] != 0)
					drawn++;
		assertTrue(drawn > 20);
	}

	@Test
	void emptySlotsHideAndTheUpperOnesStayLocked() {
		offer(0, 0, 0, 0);
		HudPanel.drawItemPanel(client, Widget.widgets[51003], 80, 80);
		assertFalse(Widget.widgets[51003].visible);
		HudPanel.drawItemPanel(client, Widget.widgets[51011], 80, 80);
		assertTrue(Widget.widgets[51011].visible);
	}

	@Test
	void selectItemIsRefusedForANamelessFlaggedOrBusyItem() {
		offer(4, 10, 0, 0);
		// Each is refused for its own reason: 3 has no name, 2 carries the flag, 4 already sits in
		// an offer.
		for (int id : new int[] { 3, 2, 4 }) {
			HudPanel.selectItem(id);
			assertEquals(0, client.outBuffer.position, "item " + id);
			assertEquals(-1, HudPanel.focusId);
		}
	}

	@Test
	void selectItemSetsTheTextsAndSendsTheId() {
		HudPanel.selectItem(4);
		assertEquals(4, HudPanel.focusId);
		assertEquals("1", Widget.widgets[51805].text);
		assertTrue(Widget.widgets[51808].text.contains("bronze for"));
		// Reads from the start of the send buffer, which setUp reset: opcode 149, then the int id,
		// five bytes in all.
		ByteBuffer sent = new ByteBuffer(client.outBuffer.buffer);
		assertEquals(149, sent.readUnsignedByte());
		assertEquals(4, sent.readInt());
		assertEquals(5, client.outBuffer.position);
	}

	@Test
	void addClampedValueAddsAndAnOverflowBecomesZero() {
		HudPanel.updateDisplays(5);
		HudPanel.addClampedValue(10);
		assertEquals("15", Widget.widgets[51805].text);
		// 15 + Integer.MAX_VALUE wraps negative, and the test expects 0 in its place.
		HudPanel.addClampedValue(Integer.MAX_VALUE);
		assertEquals("0", Widget.widgets[51855].text);
		assertEquals(0, HudPanel.currentValue);
	}

	@Test
	void labelsShowThePriceAndTheTotalUntilItOverflows() {
		HudPanel.updateDisplays(3);
		HudPanel.setSelectedLabels(1000);
		// The expected text comes from a default DecimalFormat, so the test holds whatever
		// grouping the locale uses.
		assertEquals(new DecimalFormat().format(3000), Widget.widgets[51807].text);
		assertEquals(new DecimalFormat().format(1000), Widget.widgets[51856].text);
		// 3 times Integer.MAX_VALUE overflows int: the selection is dropped while lastValue keeps
		// the price.
		HudPanel.setSelectedLabels(Integer.MAX_VALUE);
		assertEquals(-1, HudPanel.selectedId);
		assertEquals(Integer.MAX_VALUE, HudPanel.lastValue);
	}

	@Test
	void clearAllResetsTheSelectionAndTheTexts() {
		HudPanel.selectItem(4);
		client.inputLine = "12";
		HudPanel.clearAll();
		assertEquals(-1, HudPanel.focusId);
		assertEquals("", Widget.widgets[51808].text);
		assertEquals("", Widget.widgets[51805].text);
		assertEquals("", client.inputLine);
	}

	@Test
	void theStatusBarTurnsOrangeAtAQuarterAndGreenWhenDoneAndANoteShowsItsItemsName() {
		int[] done = { 20, 50, 200 };
		int[] colour = { 0xb40000, 0xb47d00, 0x00b400 };
		// Done of 20, 50 and 200 against 200: a tenth is red, a quarter orange, the whole green.
		for (int i = 0; i < done.length; i++) {
			Arrays.fill(pixels, 0);
			offer(1, 200, done[i], 1);
			Widget.widgets[51507].visible = true;
			HudPanel.drawStatusPanel(client, Widget.widgets[51560], 400, 200);
			assertEquals(colour[i], pixels[75 + 231 * 765], "done " + done[i]);
			assertFalse(Widget.widgets[51507].visible);
		}
		// Item 1 is the note of item 0, so the name shown is Iron ore.
		assertEquals("Iron ore", Widget.widgets[51890].text);
		HudPanel.focusId = 4;
		client.openInterface(0);
		// Item -1 makes drawStatusPanel reopen 51000 and clear the focus.
		offer(-1, 0, 0, 1);
		HudPanel.drawStatusPanel(client, Widget.widgets[51560], 400, 200);
		assertEquals(51000, client.openInterfaceId);
		assertEquals(-1, HudPanel.focusId);
	}

	@Test
	void withNothingPendingTheSlotPulsesAndAPendingItemShowsItsName() {
		Widget.widgets[51829].visible = true;
		HudPanel.drawPendingItem(client, Widget.widgets[51829], 100, 100);
		assertNotEquals(0, pixels[97 + 96 * 765]);
		assertFalse(Widget.widgets[51829].visible);
		HudPanel.pendingId = 4;
		HudPanel.drawPendingItem(client, Widget.widgets[51829], 100, 100);
		assertTrue(Widget.widgets[51829].visible);
		assertEquals("Bronze bar", Widget.widgets[51890].text);
	}

	@Test
	void theSelectedItemNamesTheFocusedItemAndNothingWithoutOne() {
		HudPanel.drawSelectedItem(client, Widget.widgets[51890], 200, 200);
		assertEquals("", Widget.widgets[51890].text);
		HudPanel.focusId = 4;
		HudPanel.drawSelectedItem(client, Widget.widgets[51890], 200, 200);
		assertEquals("Bronze bar", Widget.widgets[51890].text);
	}

	@Test
	void setSelectedItemMakesItPendingAndItsIdReachesTheServer() throws Exception {
		DataInputStream in = new DataInputStream(TestClient.server.getInputStream());
		// Discards bytes left on the socket by earlier tests so the reads start at this message.
		in.skip(in.available());
		HudPanel.setSelectedItem(4);
		assertEquals(4, HudPanel.pendingId);
		assertEquals("1", Widget.widgets[51805].text);
		client.flush();
		assertEquals(149, in.readUnsignedByte());
		assertEquals(4, in.readInt());
	}
}
