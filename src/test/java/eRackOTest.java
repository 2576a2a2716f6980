import static org.junit.Assert.*;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

// each test starts a game through eRackO.main and plays it with the calls the mouse handlers make
public class eRackOTest
{
	eRackO m_Game;
	Robot m_Robot;

	@Before
	public void StartGame() throws AWTException
	{
		// main stores the board in Card.m_GameBoard, which is where the test reads the game from.
		eRackO.main(new String[0]);
		m_Game = Card.m_GameBoard;
		m_Robot = new Robot();
		m_Robot.waitForIdle();
	}

	static MouseEvent Mouse(java.awt.Component c, int id, int x, int y)
	{
		return new MouseEvent(c, id, 0, 0, x, y, 1, false);
	}

	// drag a card to put its corner at (x, y) and let go; X reports each window move late, so wait for it
	void Drop(Card c, int x, int y)
	{
		c.mouseDragged(Mouse(c, MouseEvent.MOUSE_DRAGGED, x - c.getX(), y - c.getY()));
		c.mouseReleased(Mouse(c, MouseEvent.MOUSE_RELEASED, 0, 0));
		m_Robot.waitForIdle();
	}

	Card StackTop()
	{
		return m_Game.m_Stack.GetCard(m_Game.m_Stack.Count() - 1);
	}

	@Test
	public void StartDealsFortyStackTenEachAndEveryValueOnce()
	{
		assertEquals(40, m_Game.m_Stack.Count());
		assertEquals(0, m_Game.m_Discard.Count());
		assertEquals(10, m_Game.m_PlayerOne.Count());
		assertEquals(10, m_Game.m_PlayerTwo.Count());
		TreeSet<Integer> values = new TreeSet<Integer>();
		for (CardDeck d : new CardDeck[] { m_Game.m_Stack, m_Game.m_PlayerOne, m_Game.m_PlayerTwo })
			for (int i = 0; i < d.Count(); i++)
				values.add(d.GetCard(i).GetValue());
		// Sixty distinct values over sixty cards, running from 1 to 60, means each value appears
		// exactly once.
		assertEquals(60, values.size());
		assertEquals(1, (int) values.first());
		assertEquals(60, (int) values.last());
		for (int i = 0; i < 40; i++)
			assertFalse(m_Game.m_Stack.GetCard(i).m_bFaceUp);
	}

	@Test
	public void DrawMovesStackTopToDiscardAndDiscardStaysOffTheRacks()
	{
		Card top = StackTop();
		Drop(top, 450, 300);
		assertEquals(39, m_Game.m_Stack.Count());
		assertSame(top, m_Game.m_Discard.GetCard(0));
		assertEquals("Discard", top.GetMyParent());
		// a discard card let go away from the racks goes back to the discard pile
		Drop(top, 450, 600);
		assertEquals(39, m_Game.m_Stack.Count());
		assertEquals(1, m_Game.m_Discard.Count());
		assertEquals(new Point(400, 150), top.getLocation());
	}

	@Test
	public void PlaceSendsTheSlotCardToDiscard()
	{
		// a stack card over slot 3 of rack one
		Card top = StackTop();
		Card old = m_Game.m_PlayerOne.GetCard(3);
		// Slots are taken as 40 pixels apart from y 100, so 100 + 3 * 40 + 5 = 225 falls inside
		// slot 3.
		Drop(top, 90, 100 + 3 * 40 + 5);
		assertSame(top, m_Game.m_PlayerOne.GetCard(3));
		assertEquals(10, m_Game.m_PlayerOne.Count());
		assertEquals(39, m_Game.m_Stack.Count());
		assertSame(old, m_Game.m_Discard.GetCard(0));
		assertEquals("Discard", old.GetMyParent());
		// that discard card below the slots of rack two takes its last slot
		Card last = m_Game.m_PlayerTwo.GetCard(9);
		Drop(old, 750, 100 + 550);
		assertSame(old, m_Game.m_PlayerTwo.GetCard(9));
		assertEquals("Rack", old.GetMyParent());
		assertEquals(1, m_Game.m_Discard.Count());
		assertSame(last, m_Game.m_Discard.GetCard(0));
	}

	@Test
	public void HighToLowRackWinsAndEndsTheGame()
	{
		// card 1 on top of the stack, rack one high to low but for slots 8 and 9
		int top = m_Game.m_Stack.Count() - 1;
		for (CardDeck d : new CardDeck[] { m_Game.m_Stack, m_Game.m_PlayerOne, m_Game.m_PlayerTwo })
			for (int i = 0; i < d.Count(); i++)
				if (d.GetCard(i).GetValue() == 1)
					d.m_CardCollection.set(i, m_Game.m_Stack.m_CardCollection.set(top, d.GetCard(i)));
		Collections.sort(m_Game.m_PlayerOne.m_CardCollection, (a, b) -> ((Card) b).GetValue() - ((Card) a).GetValue());
		// After the high-to-low sort, this swap leaves the larger of the last two cards in slot 9,
		// so putting card 1 there makes the whole rack run high to low again.
		Collections.swap(m_Game.m_PlayerOne.m_CardCollection, 8, 9);
		m_Game.ShowStacks();
		m_Game.RefreshTheScreen();
		assertFalse(m_Game.m_RackOne.Winner());

		Drop(StackTop(), 90, 100 + 9 * 40 + 5);
		assertEquals(1, m_Game.m_PlayerOne.GetCard(9).GetValue());
		assertTrue(m_Game.m_RackOne.Winner());
		assertFalse(m_Game.m_Stack.GetCard(0).m_bClickable);
		// the discard pile and, after a release on the table, the stack stay locked
		assertFalse(m_Game.m_Discard.GetCard(0).m_bClickable);
		m_Game.mouseReleased(Mouse(m_Game, MouseEvent.MOUSE_RELEASED, 100, 700));
		assertFalse(StackTop().m_bClickable);
	}

	@Test
	public void LastStackCardTurnsDiscardIntoStack()
	{
		// Forty draws empty the stack, and the last draw refills it from the whole discard pile.
		for (int i = 0; i < 40; i++)
			Drop(StackTop(), 450, 300);
		assertEquals(0, m_Game.m_Discard.Count());
		assertEquals(40, m_Game.m_Stack.Count());
		for (int i = 0; i < 40; i++)
		{
			assertFalse(m_Game.m_Stack.GetCard(i).m_bFaceUp);
			assertEquals("Stack", m_Game.m_Stack.GetCard(i).GetMyParent());
		}
	}

	@Test
	public void DraggedRackTakesItsCardsAlong()
	{
		Rack r = m_Game.m_RackOne;
		r.mousePressed(Mouse(r, MouseEvent.MOUSE_PRESSED, 10, 10));
		r.mouseDragged(Mouse(r, MouseEvent.MOUSE_DRAGGED, 110, 60));
		r.mouseReleased(Mouse(r, MouseEvent.MOUSE_RELEASED, 110, 60));
		m_Robot.waitForIdle();
		// Pressing at (10, 10) and dragging to (110, 60) moves the rack by (100, 50), from (40,
		// 100) to (140, 150); its cards sit 30 right and 10 below its corner, 40 apart.
		assertEquals(new Point(140, 150), r.getLocation());
		assertEquals(new Point(170, 160), m_Game.m_PlayerOne.GetCard(0).getLocation());
		assertTrue(r.isToRack(new Point(150, 160)));
		// (45, 105) lay on the rack before the move, so it must no longer count as a rack target.
		assertFalse(r.isToRack(new Point(45, 105)));
		// let go off the table, it goes back to where the drag began, its cards laid out and locked
		r.mouseDragged(Mouse(r, MouseEvent.MOUSE_DRAGGED, -300, 60));
		r.mouseReleased(Mouse(r, MouseEvent.MOUSE_RELEASED, -300, 60));
		m_Robot.waitForIdle();
		assertEquals(new Point(140, 150), r.getLocation());
		assertEquals(new Point(170, 200), m_Game.m_PlayerOne.GetCard(1).getLocation());
		assertFalse(m_Game.m_PlayerOne.GetCard(1).m_bClickable);
	}

	@Test
	public void RackCardCannotBeDraggedAtTheStart()
	{
		Card c = m_Game.m_PlayerOne.GetCard(2);
		Point before = c.getLocation();
		Drop(c, 450, 300);
		assertEquals(before, c.getLocation());
		assertSame(c, m_Game.m_PlayerOne.GetCard(2));
		assertEquals(0, m_Game.m_Discard.Count());
	}
}
