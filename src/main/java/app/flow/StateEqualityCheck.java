package app.flow;

/**
 * A two-argument suspending check that tells whether the current state is the expected one.
 */
public final class StateEqualityCheck extends E7.i_2 implements L7.p_2 {
       public final Result expected;
         public Object current;

        public StateEqualityCheck(Result result, C7.d_2 continuation) {
            super(2, continuation);
            this.expected = result;
        }

        @Override
        public final C7.d_2 create(Object obj, C7.d_2 continuation) {
            // Each call gets a new instance, so concurrent checks do not share current.
            StateEqualityCheck stateEquality = new StateEqualityCheck(this.expected, continuation);
            stateEquality.current = obj;
            return stateEquality;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((StateEqualityCheck) create((Result) obj, (C7.d_2) obj2)).invokeSuspend(y7.w_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            y7.a_2.f(obj);
            Result currentState = (Result) this.current;
            Result expectedState = this.expected;
            // Initial and closed states never count as a match
            return !(expectedState instanceof InitialState) && !(expectedState instanceof ClosedState) && currentState == expectedState;
        }
    }
