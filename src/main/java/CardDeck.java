import java.awt.Point;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Card order matters: Deal takes from the end of the list, and UpdateDeck brings later cards to
 * the front, so the last card sits on top.
 */
public class CardDeck
{
	List m_CardCollection;
	Point m_ptLocation = new Point(0, 0);
	/**
	 * After GameOver, UpdateDeck no longer makes cards clickable again.
	 */
	boolean m_bGameOver = false; // set by GameOver, keeps the cards locked

	public CardDeck() // declare your card storage
	{
		m_CardCollection = new LinkedList();
	} //cards.builder()

	// Fill the deck with numbers
	public void Fill()
	{
		for (int i = 1; i <= 60; i++)
		{
			m_CardCollection.add(new Card(i));
		}
		Collections.shuffle(m_CardCollection);
	} // cards.Fill()

	public void AddCard(Card aCard)
	{
		m_CardCollection.add(aCard);
		UpdateDeck();
	}

	public void AddCard(Card aCard, int offset)
	{
		// The offset may run from 0 to Count(); the new card goes in before the card at that
		// index.
		m_CardCollection.add(offset, aCard);
		UpdateDeck();
	}
	
	// spit out all the cards
	public void Display()
	{
		// spit out the number of card left in the deck..
		System.out.println("number of cards =" + m_CardCollection.size());

		for (int i = 0; i < m_CardCollection.size(); i++)
		{
			Card aCard = (Card) m_CardCollection.get(i);
			System.out.println("Card = " + aCard.GetValue());
		}
	}

	public void Deal(CardDeck Player1, CardDeck Player2)
	{
		Card aCard = null;
		// Deals 10 cards to each player in turn from the end of the list. This needs at least 20
		// cards; after Fill, 40 remain.
		for (int i = 0; i < 10; i++)
		{
			//Get the Last One (could use an offset here)
			aCard = (Card) m_CardCollection.get(m_CardCollection.size() - 1);
			//put it into the recipients deck
			Player1.AddCard(aCard);
			// remove it from the source deck
			m_CardCollection.remove(m_CardCollection.size() - 1);
			
			//Get the Last One (could use an offset here)
			aCard = (Card) m_CardCollection.get(m_CardCollection.size() - 1);
			//put it into the recipients deck
			Player2.AddCard(aCard);
			// remove it from the source deck
			m_CardCollection.remove(m_CardCollection.size() - 1);
		}
	}

	public void SetPosition(Point p)
	{
		m_ptLocation = p;
		UpdateDeck();
	}

	public void RemoveCard(int i)
	{
		m_CardCollection.remove(i);
		UpdateDeck();
	}

	/**
	 * Unlike the index version, this does not lay the deck out again. A card that is not in the
	 * list leaves the list unchanged.
	 */
	public void RemoveCard(Object o)
	{
		Card aCard = (Card) o;
		m_CardCollection.remove(aCard);
	}
	
	public void UpdateDeck()
	{
		Card aCard = null;
		if (m_CardCollection.size() > 0)
		{
			for (int i = 0; i < m_CardCollection.size(); i++)
			{
				// propegate this position info to each card so we can distribute clicks to the proper location/card
				aCard = (Card) m_CardCollection.get(i);
				// Every card keeps a reference to this same Point object, so every card in the
				// deck lands on one spot.
				aCard.SetPosition(m_ptLocation); // same as where your deck is..
				if (!m_bGameOver)
					aCard.SetClickableTrue();
				aCard.toFront();
			} // end for
			
		} // if 
	}

	/**
	 * Also redraws each face at the large size, which turns the cards face up.
	 */
	public void SetBigSizeOnly()
	{
		Card aCard = null;
		for (int i = 0; i < m_CardCollection.size(); i++)
		{
			aCard = (Card) m_CardCollection.get(i);
			aCard.setSize(Card.CardSizeLarge.x, Card.CardSizeLarge.y);	
			aCard.CardOffRack();
		}
	}

	/**
	 * Only resizes; the face image keeps its old size and is stretched when painted.
	 */
	public void SetBigSize()
	{
		Card aCard = null;
		for (int i = 0; i < m_CardCollection.size(); i++)
		{
			aCard = (Card) m_CardCollection.get(i);
			aCard.setSize(Card.CardSizeLarge.x, Card.CardSizeLarge.y);	 
		}
	}

	public void SetCardsParent(String s)
	{
		Card aCard = null;
		for (int i = 0; i < m_CardCollection.size(); i++)
		{
			aCard = (Card) m_CardCollection.get(i);
			aCard.SetMyParent(s);
		}
	}

	public void GameOver()
	{
		m_bGameOver = true;
		Card aCard = null;
		for (int i = 0; i < m_CardCollection.size(); i++)
		{
			aCard = (Card) m_CardCollection.get(i);
			aCard.SetClickableFalse();//so they don't keep drawing after the rack is drawn!
		}
	}

	public Card GetCard(int n){
		return (Card)m_CardCollection.get(n);
	}

	public int Count(){
		return m_CardCollection.size();
	}



}
