/*
 * ShareCoroutine's bodies 0 (a preferences update: a name joins the list key, its value under a key
 * made from it), 1 (two ShareTasks on one source and target) and 4 (clears three ResultHolders),
 * moved verbatim from its invoke, create and invokeSuspend: no built file constructs these ids, and
 * they name what is missing (PreferenceMap/PreferenceKey(s)/PreferenceKeyFactory/EmptySet, ShareSource/
 * ShareTarget/ShareTask, ResultHolder). To bring one back, put its three cases back into the switches.
 */
   // invoke, case 0
         case 0: {
            PreferenceMap preferences = (PreferenceMap) receiver;
            return ((ShareCoroutine) this.create((StateHolder2) continuation, preferences)).invokeSuspend(unit);
         }
   // invoke, case 1
         case 1: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((ShareCoroutine) this.create((StateHolder2) continuation, scope)).invokeSuspend(unit);
         }
   // invoke, case 4
         case 4: {
            Unit value = (Unit) receiver;
            ((ShareCoroutine) this.create((StateHolder2) continuation, value)).invokeSuspend(unit);
            return unit;
         }
   // create, case 0
         case 0: {
            ShareCoroutine coroutine = new ShareCoroutine((String) first, (String) second, completion, (byte) 0);
            coroutine.noInline = receiver;
            return coroutine;
         }
   // create, case 1
         case 1: {
            ShareCoroutine coroutine = new ShareCoroutine((ShareSource) first, (ShareTarget) second, completion, (byte) 1);
            coroutine.noInline = receiver;
            return coroutine;
         }
   // create, case 4
         case 4:
            return new ShareCoroutine((ResultHolder) this.noInline, (ResultHolder) first, (ResultHolder) second, completion, (byte) 4);
   // invokeSuspend, case 0
            case 0: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               PreferenceMap current = (PreferenceMap) this.noInline;
               // Copies the current entries so the update never modifies current; the result is a
               // new PreferenceMap.
               Map entries = Collections.unmodifiableMap(current.entries);
               entries.getClass();
               LinkedHashMap copy = new LinkedHashMap<>(entries);
               PreferenceMap updated = new PreferenceMap(copy, false);
               String name = (String) first;
               String value = (String) second;
               PreferenceKey listKey = PreferenceKeys.listKey;
               listKey.getClass();
               // Read from current, not updated. A missing list counts as an empty set before name
               // is added.
               Set names = (Set) current.entries.get(listKey);
               updated.set(listKey, CollectionUtils.plus(names == null ? EmptySet.empty : names, name));
               PreferenceKeyFactory factory = PreferenceKeys.factory;
               Preference[] keys = PreferenceKeyFactory.keys;
               factory.getClass();
               // The value is stored under a key derived from name, in addition to adding name to
               // the list set.
               updated.set(PreferenceKeyFactory.create(name), value);
               return updated.build();
            }
   // invokeSuspend, case 1
            case 1: {
               CoroutineScope scope = (CoroutineScope) this.noInline;
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               StartMode mode = StartMode.UNDISPATCHED;
               ShareSource source = (ShareSource) first;
               ShareTarget target = (ShareTarget) second;
               // Both tasks start in the same scope with the same source and target, but only the
               // second launch's job is returned.
               CoroutineLauncher.launch(scope, null, mode, new ShareTask(source, target, null, (byte) 1), 1);
               return CoroutineLauncher.launch(scope, null, mode, new ShareTask(source, target, null, (byte) 2), 1);
            }
   // invokeSuspend, case 4
            case 4: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               ((ResultHolder) this.noInline).value = null;
               ((ResultHolder) first).value = null;
               ((ResultHolder) second).value = null;
               return unit;
            }
