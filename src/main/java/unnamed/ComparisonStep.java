/*
 * An XPath step for the not-equals comparison. Visitors are sent to visitNotEquals, and the text
 * form uses "!=".
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class ComparisonStep extends ComparisonStepBase {

	public ComparisonStep(String axis, String test) {
		super(axis, test);
	}

	@Override
	public void accept(XPathVisitor visitor) throws XPathException {
		visitor.visitNotEquals(this);
	}

	@Override
	public String toString() {
		return describe( "!=");
	}

}
