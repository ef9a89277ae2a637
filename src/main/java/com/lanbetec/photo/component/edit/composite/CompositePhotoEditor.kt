/*
 * Extends RealPhotoEditor so that, while currentEditStep is COMPOSE_ADJUST, option changes, the
 * current-step lookup and HSL syncing work on editOperationStack entries matched by bitmap hash
 * key. In other steps applyOption and syncHslModels defer to the superclass, and currentStep
 * returns the latest entry. applyOption pushes adjust steps tagged with the editor view's current
 * key, or with the given time for RESTORE and VIEW_STATE. currentStep and syncHslModels later scan
 * the stack downward from topStackPointer to find those steps. applyLookupFilter bypasses the
 * superclass for any non-null item.
 */
package com.lanbetec.photo.component.edit.composite

import callback.EditCallback
import editstep.EditStep
import android.os.Parcelable
import android.util.SparseArray
import collection.CollectionUtils
import filter.FilterProperty
import history.OptionType
import history.StepEntry
import lookup.LookupItem
import mapper.HslModelMapper
import com.lanbetec.photoeditor.RealPhotoEditor

// Several operations fail with a NullPointerException while in compose adjust mode.
class CompositePhotoEditor protected constructor() :
    RealPhotoEditor(null, null, null, null, null, null, null, null) {
    /**
     * Selecting the already active step does nothing; otherwise the superclass switches steps
     * before the ordinal checks run.
     */
    override suspend fun processEditType(
        type: EditStep,
        callback: EditCallback
    ) {
        if (currentEditStep == type) {
            return
        }
        super.processEditType(type, callback)
        when (type.ordinal) {
            12 -> {
                findStepByType(EditStep.COMPOSE) ?: return
                throw NullPointerException()
            }

            13 -> {
                findStepByType(EditStep.FIT) ?: return
                throw NullPointerException()
            }

            else -> {}
        }
    }

    override suspend fun commitChanges(commit: Boolean) {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> throw NullPointerException()
            else -> super.commitChanges(commit)
        }
    }

    override suspend fun refresh() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> throw NullPointerException()

            else -> super.refresh()
        }
    }

    override suspend fun applyPrimaryAction() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> throw NullPointerException()
            else -> super.applyPrimaryAction()
        }
    }

    override suspend fun applySecondaryAction() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> throw NullPointerException()

            else -> super.applySecondaryAction()
        }
    }

    override fun applyOption(
        optionType: OptionType,
        filterProperty: FilterProperty,
        time: Int
    ): StepEntry {
        return when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> {
                val sparseArray = SparseArray<Parcelable>()
                editorView.getIMGView().saveHierarchyState(sparseArray)
                // No step is pushed when the filter is unmodified, topStackPointer is 0 or below,
                // and the option is neither RESTORE nor VIEW_STATE. The latest entry is returned
                // instead, so an untouched first adjustment adds nothing to the stack.
                if (!filterProperty.isModified()
                    && editOperationStack.topStackPointer <= 0
                    && optionType != OptionType.RESTORE && optionType != OptionType.VIEW_STATE
                ) {
                    return editOperationStack.latest()
                }
                // Except for HSL and RESTORE options, the pushed step takes a clone of the
                // selected entry's HSL settings, or null when there is no selected entry or
                // filter, so non-HSL edits carry the existing HSL state forward.
                if (optionType != OptionType.HSL && optionType != OptionType.RESTORE) {
                    val selectedStep = editOperationStack.selected()
                    val properties =
                        selectedStep?.properties?.getFilter()?.hslSettings?.clone()
                    filterProperty.hslSettings = properties
                }
                // RESTORE and VIEW_STATE steps are keyed by the caller's time value; all other
                // options use the editor view's current step hash key.
                val currentStepHashCodeKey =
                    if (optionType == OptionType.RESTORE || optionType == OptionType.VIEW_STATE) {
                        time
                    } else {
                        editorView.getCurrentStepHashCodeKey()
                    }

                // A clone of filterProperty is stored, and the entry returned by pushAdjustStep
                // becomes the result.
                val currentAtIndex = editOperationStack.pushAdjustStep(
                    optionType,
                    filterProperty.clone(),
                    time,
                    currentStepHashCodeKey
                )
                currentAtIndex
            }

            else -> super.applyOption(optionType, filterProperty, time)
        }
    }

    override suspend fun applyCurveStep() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> {
                val properties = editOperationStack.top().properties
                properties?.getFilter()
                throw NullPointerException()
            }

            else -> super.applyCurveStep()
        }
    }

    override suspend fun applyLevelStep() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> {
                val properties = editOperationStack.tail().properties
                properties?.getFilter()
                throw NullPointerException()
            }

            else -> super.applyLevelStep()
        }
    }

    /**
     * For a non-null item this never calls the superclass. It sets the item's filter on
     * lookupRenderer and loads it by intensity and name, returning true only when loadLookup
     * returns true and false when there is no renderer.
     */
    override suspend fun applyLookupFilter(lookupItem: LookupItem?): Boolean {
        if (lookupItem == null) {
            return super.applyLookupFilter(null)
        }
        val lookupRenderer2 = lookupRenderer
        val loadSuccess: Boolean? = if (lookupRenderer2 == null) {
            null
        } else {
            val lookupFilter = lookupItem.lookupFilter
            lookupRenderer2.lookupFilter = lookupFilter
            lookupRenderer2.loadLookup(lookupItem.intensity, lookupItem.name)
        }
        return loadSuccess == true
    }

    override val filterProperty: FilterProperty
        get() = when (currentEditStep.ordinal) {
            12, 14, 15 -> throw NullPointerException()
            else -> super.filterProperty
        }

    /**
     * In COMPOSE_ADJUST, returns the highest entry at or below topStackPointer whose
     * bitmapHashCodeKey matches the editor view's current key, or else the entry at
     * topStackPointer. Example: pointer 3 with keys 0, 7, 9, 5 and view key 7 gives index 1. Other
     * steps return the latest entry.
     */
    override val currentStep: StepEntry
        get() {
            when (currentEditStep) {
                EditStep.COMPOSE_ADJUST -> {
                    val value = editorView.getCurrentStepHashCodeKey()
                        .toString()
                    var position: Int = editOperationStack.topStackPointer
                    while (-1 < position) {
                        val stepAtIndex = editOperationStack.entries[position]
                        if (stepAtIndex.bitmapHashCodeKey == value.toInt()) {
                            return stepAtIndex
                        }
                        --position
                    }
                    return editOperationStack.entries[editOperationStack.topStackPointer]
                }

                else -> return editOperationStack.latest()
            }
        }

    /**
     * In COMPOSE_ADJUST, hslModels is first reset from filterProperty's hslData. It is then
     * replaced by the mapped HSL list of the nearest entry at or below topStackPointer whose
     * bitmapHashCodeKey is 0, or of filterProperty when no such entry exists; an empty or null
     * list leaves the reset models.
     */
    override fun syncHslModels() {
        when (currentEditStep) {
            EditStep.COMPOSE_ADJUST -> {
                val hslData = filterProperty.hslData
                val models = hslModels
                CollectionUtils.resetModels(models, hslData!!)
                var position: Int = editOperationStack.topStackPointer
                var next: StepEntry? = null
                // Example: pointer 2 with keys 0, 4, 6 checks indices 2 and 1, then stops at index
                // 0 and uses its filter.
                while (true) {
                    if (-1 >= position) {
                        break
                    }
                    val entry = editOperationStack.entries[position]
                    if (entry.bitmapHashCodeKey == 0) {
                        next = entry
                        break
                    }
                    --position
                }
                val filter = next?.properties?.getFilter() ?: filterProperty
                val hslSettings = filter.hslSettings
                if (hslSettings != null && hslSettings.getHSlModelList().isNotEmpty()) {
                    models.clear()
                    val converted = filter.hslSettings.getHSlModelList()
                        .mapTo(ArrayList()) { HslModelMapper.toItem(it) }
                    models.addAll(converted)
                    return
                }
                return
            }

            else -> super.syncHslModels()
        }
    }
}
