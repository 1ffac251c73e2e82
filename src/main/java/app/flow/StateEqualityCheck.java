/*
 * Two-argument suspending predicate that compares a Result with the expected one captured at
 * construction. create builds a new instance that holds the first argument as current, and invoke
 * runs that instance's invokeSuspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateEqualityCheck extends E7.i_2 implements Function2 {
       public final Result expected;
         public Object current;

        public StateEqualityCheck(Result result, Continuation continuation) {
            super(2, continuation);
            this.expected = result;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            StateEqualityCheck stateEquality = new StateEqualityCheck(this.expected, continuation);
            stateEquality.current = obj;
            return stateEquality;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // A new instance is built for each call, so invoke never sets this object's own
            // current field.
            return ((StateEqualityCheck) create((Result) obj, (Continuation) obj2)).invokeSuspend(y7.w_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            y7.a_2.f(obj);
            // The comparison is by reference, so an equal but distinct Result object yields false.
            Result currentState = (Result) this.current;
            Result expectedState = this.expected;
            // Initial and closed states never count as a match
            return !(expectedState instanceof InitialState) && !(expectedState instanceof ClosedState) && currentState == expectedState;
        }
    }
