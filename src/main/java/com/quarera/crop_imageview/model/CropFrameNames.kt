package com.quarera.crop_imageview.model

/** The crop view's frames and initial placement under the names the decompiled crop-frame functions import. */
typealias CropFrames = app.crop2.CropFrames
typealias InitialTransition = app.crop2.InitialTransition
