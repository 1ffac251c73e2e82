/*
 * Runs one of many small zero-argument initializers, chosen by an integer tag fixed at
 * construction, against a single target object. Each branch of invoke casts target to the type it
 * expects, so a target that does not match its tag fails with ClassCastException. The branches are
 * independent: they build serialization descriptors, open a writable database and run a session on
 * it, register a DataStore file, check a preferences file extension, and collect certificates.
 * Tags 0 to 20 have their own branches and any other value falls through to the array branch.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.lifecycle.N_2
import androidx.lifecycle.Y
import B6.DatabaseSession
import B6.IndexedLambda
import G3.ActionBarRef
import I6.ErrorReporter
import content.ContentInfoBuilderApi31
import J5.ResourcesHolder
import J5.ResourcesWrapper
import L5.Callback
import L5.Flusher
import L7.ThunkSupplier
import M4.ViewClickListener
import M6.BooleanProvider
import M6.ComponentResult
import M6.DatabaseComponent
import N3.DatabaseLock
import O6.DatabaseOpener
import R5.ColumnRef
import U7.Strings
import V6.LazyValue
import W5.ViewCarrier
import X.ExtendedListener
import X.FileDataStore
import Y5.RecyclerHost
import Y5.RecyclerWrapper
import serialization.SerialModuleHolder
import app.kinds.ContextualDescriptor
import app.kinds.Descriptor
import app.kinds.ObjectKind
import app.kinds.OpenPolymorphicKind
import app.kinds.SerialDescriptorImpl
import javax.net.ssl.SSLPeerUnverifiedException
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.B_2
import kotlin.jvm.internal.Lambda
import l8.SerializerUtils
import l8.UnitSerializer
import n6.TimeHolder
import app.io.SslHolder

/**
 * Shared zero-argument lambda; [tag] selects which initializer [invoke] runs on [target].
 */
class SwitchLambda : Lambda<Any?>, ThunkSupplier<Any?> {
    /**
     * Immutable branch selector read on every invoke, so one instance always runs the same
     * initializer.
     */
    val tag: Int
    val target: Any?

    constructor(errorCallback: ThunkSupplier<*>) : super(0) {
        // A supplier passed alone always gets tag 19, so invoking calls it and turns
        // SSLPeerUnverifiedException into an empty list; the cast to Lambda throws if the supplier
        // is not a Lambda.
        this.tag = 19
        this.target = errorCallback as Lambda<*>
    }

    constructor(target: Any?, tag: Int) : super(0) {
        this.tag = tag
        this.target = target
    }

    /**
     * The result type depends on the tag: branches 3 and 4 return Unit, while 8 and 12 can return
     * null.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val pipeline = target as Pipeline
                PipelineTask(pipeline, 0)
            }
            1 -> ((target as LazyValue).get() as ComponentResult).value
            2 -> {
                val resources = ResourcesHolder.superResources(target as ResourcesHolder)
                ResourcesWrapper(resources)
            }
            3 -> {
                (target as Flusher).flush()
                Unit
            }
            4 -> {
                (target as Callback).invoke()
                Unit
            }
            5 -> {
                val listener = target as ExtendedListener
                ViewClickListener(listener)
            }
            6 -> {
                val session = (target as DatabaseComponent).session as DatabaseSession
                val lock = session.lock as DatabaseLock
                val database: SQLiteDatabase
                // Opening the database, bumping openCount and recording the calling thread happen
                // under one lock, so concurrent callers see a matching count and thread set; the
                // session itself executes after the lock is released.
                synchronized(lock) {
                    lock.database = (lock.helper as DatabaseOpener).writableDatabase
                    lock.openCount++
                    val threads = lock.threads as LinkedHashSet<Thread>
                    threads.add(Thread.currentThread())
                    // The non-null assertion throws if the helper produced no database.
                    database = (lock.database as SQLiteDatabase?)!!
                }
                session.execute(database)
            }
            7 -> {
                val ref = target as ColumnRef
                val qualifier = ref.qualifier
                // Joins the parts with '#' and adds the qualifier only when it is non-empty:
                // prefix "a", suffix "b" gives "a#b", and with qualifier "q" gives "a#q#b".
                StringBuilder()
                    .append(ref.prefix)
                    .append(if (qualifier.length > 0) "#" + qualifier else "")
                    .append('#')
                    .append(ref.suffix)
                    .toString()
            }
            8 -> {
                try {
                    // If MD5 is unavailable, the error is passed to the reporter and null is
                    // returned instead of the exception propagating.
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((target as ContentInfoBuilderApi31).errorReporter as ErrorReporter)
                        .report(IllegalStateException("Storage cannot work with templates!", e))
                    null
                }
            }
            9 -> target as View
            10 -> (target as ViewCarrier).content
            11 -> {
                val file = ((target as FileDataStore).fileProducer as ThunkSupplier<*>).invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add share one lock, so two stores racing on the same absolute
                // path cannot both pass; this branch never removes the path.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // only one DataStore may be active per file
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            12 -> {
                val host = target as RecyclerHost
                val recyclerView = host.recyclerView
                // Yields null while the host has no RecyclerView, otherwise a wrapper tied to both
                // the view and the host.
                if (recyclerView == null) null else RecyclerWrapper(recyclerView, host)
            }
            13 -> {
                val file = (target as BooleanProvider).invoke() as File
                val name = file.name
                // Any extension other than preferences_pb throws IllegalStateException before the
                // file is returned.
                check(Strings.fileExtension(name, "") == "preferences_pb") {
                    "File extension for file: " + file +
                        " does not match required extension for Preferences file: preferences_pb"
                }
                file
            }
            14 -> N_2.f(target as Y)
            15 -> {
                val serializer = target as SerialModuleHolder
                // Builds an element-less open-polymorphic descriptor and wraps it with the
                // serializer's base class, so a fresh descriptor is made on every call.
                val descriptor = ActionBarRef.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<Descriptor>(),
                    IndexedLambda(serializer, 25)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            16 -> {
                val descriptor = target as SerialDescriptorImpl
                // The hash covers the descriptor together with its type parameter descriptors.
                SerializerUtils.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
            }
            17 -> {
                val serializer = target as UnitSerializer
                ActionBarRef.buildDescriptor("kotlin.Unit", ObjectKind, arrayOf<Descriptor>(), IndexedLambda(serializer, 27))
            }
            18 -> {
                // A new Calendar in the holder's fixed time zone, set to the stored milliseconds,
                // so callers can modify it without affecting other calls.
                val calendar = Calendar.getInstance(TimeHolder.TIME_ZONE)
                calendar.timeInMillis = (target as TimeHolder).timeMillis
                calendar
            }
            19 -> {
                try {
                    (target as ThunkSupplier<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // A peer that could not be verified yields an empty list rather than an
                    // exception.
                    emptyList<Any?>()
                }
            }
            20 -> {
                // Throws NullPointerException when no certificate source is set, and
                // ClassCastException if any certificate is not X.509.
                val source = (target as SslHolder).certificateSource!!
                val certificates = source.certificates() as Iterable<Certificate>
                certificates.map { it as X509Certificate }
            }
            else -> B_2.d(target as Array<Any?>)
        }
    }
}
