/*
 * Selection controller that passes 0 and its owner to the base class. Each select method switches
 * to a value taken from the owner, hands that value to owner.q, then calls d() on owner.u(), and
 * reset calls owner.w().
 */
package unnamed;

import com.amap.api.col._3nsl.au;

public final class DefaultController extends ControllerBase {
    public DefaultController(au owner) {
        super(0, owner);
    }

    @Override
    public final void selectFirst() {
        switchTo(owner.i);
        owner.q(owner.i);
        owner.u().d();
    }

    @Override
    public final void selectSecond() {
        switchTo(owner.j);
        owner.q(owner.j);
        owner.u().d();
    }

    @Override
    public final void select(int level) {
        switchTo(owner.t(level));
        owner.q(owner.t(level));
        owner.u().d();
    }

    @Override
    public final void reset() {
        owner.w();
    }
}
