package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.text.DecimalFormat;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudPanelTest {

	private GameClient client;

	private final int[] pixels = new int[765 * 503];

	@BeforeEach
	void setUp() throws Exception {
		client = TestClient.client();
		Widget.createExchange(client.smallFont);
		Draw2D.setup(765, 503, pixels, new float[pixels.length]);
		client.outBuffer.position = 0;
		HudPanel.clearAll();
	}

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
		HudPanel.addClampedValue(Integer.MAX_VALUE);
		assertEquals("0", Widget.widgets[51855].text);
		assertEquals(0, HudPanel.currentValue);
	}

	@Test
	void labelsShowThePriceAndTheTotalUntilItOverflows() {
		HudPanel.updateDisplays(3);
		HudPanel.setSelectedLabels(1000);
		assertEquals(new DecimalFormat().format(3000), Widget.widgets[51807].text);
		assertEquals(new DecimalFormat().format(1000), Widget.widgets[51856].text);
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
}
