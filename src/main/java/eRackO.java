import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JWindow;

/**
 * The board window owns the stack, the discard pile and both hands, and it decides where a
 * released card goes.
 */
public class eRackO extends JWindow implements MouseListener,MouseMotionListener
{
	int m_iPlayer;
	String strExit = "Click to Exit";

	CardDeck m_Stack = null;
	CardDeck m_Discard = null;
	CardDeck m_PlayerOne = null;
	CardDeck m_PlayerTwo = null;

	Point m_StackLocation = new Point( 400, 400 );
	Point m_DiscardLocation = new Point( 400, 150 );
	Point m_PlayerOneLocation = new Point( 40, 100 );
	Point m_PlayerTwoLocation = new Point( 700, 100 );

	Rack m_RackOne = null;
	Rack m_RackTwo = null;
	
	public eRackO()
	{
	}

	public void InitializeGame()
	{
		
		addMouseListener(this);
		addMouseMotionListener(this);	  
		setSize( 1024, 768 );
		setVisible(true);

		m_Stack = new CardDeck();
		m_Discard = new CardDeck();
		m_PlayerOne = new CardDeck();
		m_PlayerTwo = new CardDeck();
	
		// Fill then Deal leaves 40 cards in the stack and 10 in each hand.
		m_Stack.Fill();
		m_Stack.Deal(m_PlayerOne, m_PlayerTwo);
		
		m_Stack.SetPosition(m_StackLocation);
		m_Stack.UpdateDeck();
		
		m_Discard.SetPosition(m_DiscardLocation);		
		m_Discard.UpdateDeck();
		
		m_PlayerOne.SetPosition(m_PlayerOneLocation);
		m_PlayerOne.UpdateDeck();
		
		m_PlayerTwo.SetPosition(m_PlayerTwoLocation);
		m_PlayerTwo.UpdateDeck();
		
		m_RackOne = new Rack(m_PlayerOne);
		m_RackOne.DrawRack(m_PlayerOneLocation);
		
		m_RackTwo = new Rack(m_PlayerTwo);
		m_RackTwo.DrawRack(m_PlayerTwoLocation);
		
		m_Stack.SetBigSize(); 
		RefreshTheScreen(); // rack cards start unclickable, parent "Rack"
	}

	public void ShowCardCounts()
	{
		System.out.println("Deck has = " + (m_Stack.Count()));
		System.out.println("Discard has = " + (m_Discard.Count()));
		System.out.println("Player One has = " + (m_PlayerOne.Count()));
		System.out.println("Player Two has = " + (m_PlayerTwo.Count()));
	}
	
	public void ShowStacks()
	{
		// These parent tags decide where itemReleased takes a card from.
		m_Stack.SetCardsParent("Stack");
		m_Stack.UpdateDeck();
		m_Discard.SetCardsParent("Discard");
		m_Discard.UpdateDeck();
	}

	// this is my "GAME" paint alone.. dumb it in center
	public void paint(Graphics g)
	{
		Graphics2D dc = (Graphics2D) g;

		dc.setColor(Color.BLUE);
		dc.drawRect(0, 0, getWidth(), getHeight());
		dc.fillRect(1, 1, getWidth() - 1, getHeight() - 1);
		
		// the exit box; a release inside it ends the program
		dc.setColor(Color.RED);
		// This box covers x 400..650 and y 50..100, the same area mouseReleased tests before
		// exiting.
		dc.drawRect(400, 50, 250, 50);
		dc.drawRect(403, 53, 244, 44);

		dc.setColor(Color.BLACK);
		dc.setFont(new Font("Courier", Font.BOLD, 28));
		dc.drawString(strExit, 410, 80 );
	}	

	/**
	 * The card's top-left corner is tested, not the cursor position.
	 */
	public boolean itemDraggedOverRack(Object item, Point position)
   { 
		if(m_RackOne.isToRack(position))
			return true;
		else if(m_RackTwo.isToRack(position))
			return true;
		else return false;
   } 

	public void itemReleased(Object item, Point p)
	{
		Card theCard = (Card) item;
		Card replacedCard = null;
		int RackOffset = 0;
		Point RackPosition = new Point(0, 0);
		
		if (m_RackOne.isToRack(p))
		{
			RackPosition = m_RackOne.getLocation();
			// there are 10 drop slots along the way (0 to 9)!
			RackOffset = (p.y - RackPosition.y) / 40;
			if(RackOffset>9)
				RackOffset=9;
			
			// get the one I am dropping over..
			replacedCard = m_RackOne.m_Rack.GetCard(RackOffset);
			
			//remove it, move it into discard stack
			m_RackOne.m_Rack.RemoveCard(RackOffset);
			// The card that was in the slot goes to the discard pile.
			m_Discard.AddCard(replacedCard);
			replacedCard.SetMyParent("Discard");
			
			// just added to discard stack.. is my parent the discard?  if so, remove me.
			if(theCard.GetMyParent().compareTo("Discard")  >= 0)
			{
				// Removing a card that is not in the discard pile leaves the pile unchanged.
				m_Discard.RemoveCard(theCard);
			}
			
			// if my parent as the stack, then remove me from that..
			if(theCard.GetMyParent().compareTo("Stack")  >= 0)
			{
				m_Stack.RemoveCard(theCard);
			}
			//now add the one I was dragging into the rack, and tell me I'm in the rack.
			m_RackOne.m_Rack.AddCard(theCard, RackOffset);
			theCard.SetMyParent("Rack");

			// check and see if this is a winning hand
			if(m_RackOne.Winner())
			{
				// On a win, every deck is locked so no card can be dragged again.
				RefreshTheScreen();
				toBack();
				m_Stack.GameOver();
				m_Discard.GameOver();
				m_PlayerOne.GameOver();
				m_PlayerTwo.GameOver();
				m_RackOne.ReDrawYourself();
				System.out.println("Player One is a winner");
			}

			m_Discard.SetBigSizeOnly();
			m_Discard.UpdateDeck();

			m_RackOne.DrawRack();
			
			RotateDecks(); // now I got a new deck, so I must check!
			return;
		} // end if it's to rack one

		else if (m_RackTwo.isToRack(p))
		{
			RackPosition = m_RackTwo.getLocation();
			// there are 10 drop slots along the way (0 to 9)!
			RackOffset = (p.y - RackPosition.y) / 40;
			if(RackOffset>9)
				RackOffset=9;
			
			// get the one I am dropping over..
			replacedCard = m_RackTwo.m_Rack.GetCard(RackOffset);
			
			//remove it, move it into discard stack
			m_RackTwo.m_Rack.RemoveCard(RackOffset);
			m_Discard.AddCard(replacedCard);
			replacedCard.SetMyParent("Discard");
			
			// just added to discard stack.. is my parent the discard?  if so, remove me.
			if(theCard.GetMyParent().compareTo("Discard")  >= 0)
			{
				m_Discard.RemoveCard(theCard);
			}
			
			// if my parent as the stack, then remove me from that..
			if(theCard.GetMyParent().compareTo("Stack")  >= 0)
			{
				m_Stack.RemoveCard(theCard);
			}
			//now add the one I was dragging into the rack, and tell me I'm in the rack.
			m_RackTwo.m_Rack.AddCard(theCard, RackOffset);
			theCard.SetMyParent("Rack");

			// check and see if this is a winning hand
			if(m_RackTwo.Winner())
			{
				RefreshTheScreen();
				toBack();
				m_Stack.GameOver();
				m_Discard.GameOver();
				m_PlayerOne.GameOver();
				m_PlayerTwo.GameOver();
				m_RackTwo.ReDrawYourself();
				System.out.println("Player Two is a winner");
			}

			m_Discard.SetBigSizeOnly();
			m_Discard.UpdateDeck();

			m_RackTwo.DrawRack();
			
			RotateDecks(); // now I got a new deck, so I must check!
			return;
		} // end if it's to rack two
		
		// now check to see if it's in the stack rack
		else 
		{
			// A card from the stack dropped away from both racks goes onto the discard pile.
			if(theCard.GetMyParent().compareToIgnoreCase("Stack")  >= 0)
			{
				// n.b., when you are using references you MUST REMOVE A CARD FROM THE ABSTRACT LIST
				//prior to messing with it!
				m_Stack.RemoveCard(theCard);
				m_Discard.AddCard(theCard);
				theCard.SetMyParent("Discard");
				// now m_stack only shows what's left!
				RotateDecks(); // MY STACK NOW HAS ONE FEWER CARDS!, so rotate if you got to..
			}
		}
		
		m_Discard.UpdateDeck();
	}

	public void RotateDecks()
	{
		if(m_Stack.Count()==0)
		{
			Card aCard = null;
		
			int iLoopCount = m_Discard.Count();
			// Walking backwards keeps the remaining indices valid while cards are removed. The
			// last discard becomes the first card in the stack.
			for(int i = iLoopCount-1; i>=0; i--)
			{
				aCard = m_Discard.GetCard(i);
				aCard.FaceDown();
				m_Discard.RemoveCard(aCard);
				m_Stack.AddCard(aCard);
				ShowCardCounts();
			}
			m_Stack.SetCardsParent("Stack");
		}
	}
		
	public void RefreshTheScreen()
	{
		m_Stack.UpdateDeck();
		m_Discard.UpdateDeck();
		m_RackOne.DrawRack();
		m_RackTwo.DrawRack();
	}

	public static void main(String[] args)
	{
		eRackO Game = new eRackO();
		// This must be set before InitializeGame creates any card.
		Card.m_GameBoard = Game;
		Game.InitializeGame();
		Game.ShowCardCounts();
		Game.ShowStacks();
	}
	/**
	 * Invoked when the mouse button has been clicked (pressed
	 * and released) on a component.
	 */
	public void mouseClicked(MouseEvent e){}

	/**
	 * Invoked when the mouse is dragged.
	 */
	public void mouseDragged(MouseEvent e) {}

	/**
	 * Invoked when the mouse enters a component.
	 */
	public void mouseEntered(MouseEvent e) {}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent e) {}

	/**
	 * Invoked when the mouse cursor has been moved onto a component
	 * but no buttons have been pushed.
	 */
	public void mouseMoved(MouseEvent e) {
	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent e) {}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent e) 
	{
		// The bounds are inclusive and match the red exit box drawn in paint.
		if (((e.getX() >= 400) & (e.getX() <= 650) & (e.getY() >= 50) & (e.getY() <= 100))) {
			System.exit(0);
		}
		RefreshTheScreen();
		toBack();//do this every time someone selects a choice..
	}
}
